package game.scene.stage;

/** Fires once: M() is true on its first call only. */
public class StageTrigger {
    public boolean fired;

    public boolean M() {
        if (fired) return false;
        fired = true;
        return true;
    }
}

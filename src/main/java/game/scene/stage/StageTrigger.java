package game.scene.stage;

/** Fires once: fire() is true on its first call only. */
public class StageTrigger {
    public boolean fired;

    public boolean fire() {
        if (fired) return false;
        fired = true;
        return true;
    }
}

package game.scene.actor;

/** An actor that ScaleToAction can scale. */
public interface ScalableActor {
    void applyScale(float scale);
}

package app.engine;

/** The two layer groups of a screen's stage, drawn in this order. */
public enum Layer {
    sprite, ui
}

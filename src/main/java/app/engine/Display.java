package app.engine;

import com.badlogic.gdx.scenes.scene2d.Group;

/** Answers for the screen now shown: its layers and the size of its world. */
public class Display {
    public static BaseScreen current;

    public static Group getLayer(Layer layer) {
        return current.layers[layer.ordinal()];
    }

    public static float width() {
        return current.stage.getViewport().getWorldWidth();
    }

    public static float height() {
        return current.stage.getViewport().getWorldHeight();
    }
}

package game.scene.core;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class RenderUtils {
    public static ShapeRenderer shapeRenderer;

    /** One ShapeRenderer shared by every shape actor, made on first use. */
    public static ShapeRenderer getShapeRenderer() {
        if (shapeRenderer == null) shapeRenderer = new ShapeRenderer();
        return shapeRenderer;
    }
}

package game.scene.core;

import c.a.a.t.u.t;

public class RenderUtils {
    public static t shapeRenderer;

    /** One ShapeRenderer shared by every shape actor, made on first use. */
    public static t getShapeRenderer() {
        if (shapeRenderer == null) shapeRenderer = new t();
        return shapeRenderer;
    }
}

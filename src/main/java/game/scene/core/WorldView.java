package game.scene.core;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * The world every screen's stage shows: its size, the world point at the screen's lower left
 * corner, and the callback run around each draw.
 */
public class WorldView {
    public static float width, height, x, y;
    public static RenderCallback callback;

    public interface RenderCallback {
        void beforeRender(Batch batch, float x, float y);

        void afterRender(Batch batch, float x, float y);
    }

    public static void init(float worldWidth, float worldHeight, float worldX, float worldY, RenderCallback renderCallback) {
        width = worldWidth;
        height = worldHeight;
        x = worldX;
        y = worldY;
        callback = renderCallback;
    }
}

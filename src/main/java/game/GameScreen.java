/*
 * Keeps the game screen as a static singleton with a static event handler, so other code reaches
 * both through GameScreen.instance and getEngine(). On show it flushes the engine, rebuilds the
 * world view and hands a new MenuScreen to the inherited setScreen. Pause and resume only change
 * flags and a timestamp.
 */
package game;

import app.events.EventHandler;
import app.engine.BaseScreen;
import game.scene.core.WorldView;
import app.screens.MenuScreen;

import com.badlogic.gdx.graphics.g2d.Batch;

public class GameScreen extends BaseScreen {

    public static int frameCount;
    public boolean active = true;
    public long authProgressTime;
    public Boolean paused = false;

    public static GameScreen instance;
    public static EventHandler engine;

    public static EventHandler getEngine() {
        return engine;
    }

    public static MenuScreen createMenuPanel() {
        return new MenuScreen();
    }

    public static app.screens.GameScreen createHudPanel() {
        return new app.screens.GameScreen();
    }
    public GameScreen(EventHandler engine) {
        // Static, so each new GameScreen replaces the handler that every caller of getEngine()
        // sees.
        GameScreen.engine = engine;
        instance = this;
    }

    @Override
    public void pause() {
        // Only show sets active back to true; resume leaves it false.
        this.active = false;
        this.authProgressTime = System.currentTimeMillis();
    }

    @Override
    public void resume() {
        if (this.paused) {
            this.paused = false;
        }
    }

    @Override
    public void show() {
        getEngine().flush();
        initWorld();
        setScreen(createMenuPanel());
        active = true;
    }

    @Override
    public void dispose() {
        super.dispose();
    }
    public final void initWorld() {
        frameCount = 0;

        // Both hooks are empty, so WorldView draws nothing extra before or after rendering.
        final WorldView.RenderCallback callback = new WorldView.RenderCallback() {
            @Override
            public void beforeRender(Batch batch, float x, float y) {

            }
            @Override
            public void afterRender(Batch batch, float x, float y) {

            }
        };

        // Each offset is minus half the matching size: -720 / 2 = -360 and -1396 / 2 = -698.
        WorldView.init(720.0F, 1396.0F, -360.0F, -698.0F, callback);

    }
}

/*
 * Gives each screen a scene2d stage sized to WorldView's world, with one child group per Layer
 * value added in order, so later layers draw over earlier ones. show records the screen in
 * Display.current and routes input to its stage; render clears to black, steps the stage and wraps
 * its draw in WorldView's callback.
 */
package app.engine;

import app.GameApp;
import game.scene.core.WorldView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * A screen with its own stage over the world that WorldView set, holding one group per Layer.
 */
public abstract class BaseScreen implements Screen {
    public Stage stage;
    public Group[] layers;

    /** Builds the screen's content, once, on its first show. */
    public void initialize() {
    }

    /** Runs on every show. */
    public void onShow() {
    }

    @Override
    public void show() {
        Display.current = this;
        // The null check makes the stage, layers and initialize happen once; later shows only take
        // input back and call onShow.
        if (stage == null) {
            stage = new Stage(new FitViewport(WorldView.width, WorldView.height));
            // Centres the camera on the world rectangle, e.g. x 0 and width 360 put it at 180, so
            // the stage shows exactly that area.
            stage.getCamera().position.set(WorldView.x + WorldView.width / 2, WorldView.y + WorldView.height / 2, 0);
            layers = new Group[Layer.values().length];
            for (int i = 0; i < layers.length; i++) {
                stage.addActor(layers[i] = new Group());
            }
            initialize();
        }
        Gdx.input.setInputProcessor(stage);
        onShow();
    }

    @Override
    public void render(float delta) {
        // Draws nothing until show has built the stage.
        if (stage == null) return;
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        Batch batch = stage.getBatch();
        // WorldView.init must have set the callback before the first render.
        WorldView.callback.beforeRender(batch, WorldView.x, WorldView.y);
        stage.draw();
        WorldView.callback.afterRender(batch, WorldView.x, WorldView.y);
    }

    @Override
    public void resize(int width, int height) {
        if (stage != null) stage.getViewport().update(width, height, false);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        if (stage != null) stage.dispose();
    }

    public void setScreen(Screen screen) {
        GameApp.instance.setScreen(screen);
    }
}

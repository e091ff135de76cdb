package app;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;

import app.core.Platform;
import app.engine.Display;
import app.screens.MenuScreen;

/** One headless application for all tests, with a mocked GL; each test starts a fresh game in it. */
public final class GameHarness {
    static GameApp game;
    static HeadlessApplication application;

    /** Starts a new game with a mocked platform and runs it until the main menu is shown. */
    public static GameApp start() {
        if (application == null) {
            GL20 gl = mock(GL20.class);
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), org.mockito.ArgumentMatchers.any());
            doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), org.mockito.ArgumentMatchers.any());
            Gdx.gl = Gdx.gl20 = gl;
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.preferencesDirectory = "target/test-prefs/";
            application = new HeadlessApplication(new ApplicationAdapter() {
                @Override
                public void render() {
                    if (game != null) game.render();
                }
            }, config);
        }
        return run(() -> {
            Timer.instance().clear();
            MenuScreen.initialized = false;
            game = new GameApp(mock(Platform.class));
            game.create();
            return game;
        });
    }

    public static Platform platform() {
        return game.platform;
    }

    /** Runs the call on the application's thread and waits for its result. */
    public static <T> T run(Callable<T> call) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Presses and releases the pointer at the actor's centre, through the stage now shown. */
    public static void tap(Actor actor) {
        run(() -> {
            Stage stage = Display.current.stage;
            stage.getViewport().update(720, 1396, false);
            Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
            stage.touchDown((int) point.x, (int) point.y, 0, 0);
            stage.touchUp((int) point.x, (int) point.y, 0, 0);
            return null;
        });
    }

    /** Lets the game run on for the given seconds. */
    public static void waitSeconds(float seconds) {
        try {
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

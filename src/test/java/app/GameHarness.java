package app;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;

import app.board.screen.GameBoard;
import app.board.screen.GameScreen;
import app.board.screen.Piece;
import app.core.Platform;
import app.engine.Display;
import app.engine.base.SoundManager;
import app.menus.MainMenuStage;
import app.screens.MenuScreen;

/**
 * One headless application for all tests, with a mocked GL and mocked sounds; each test starts a
 * fresh game in it.
 */
public final class GameHarness {
    static final String PREFERENCES = ".lines-test-prefs/";
    static GameApp game;
    static HeadlessApplication application;

    /** Starts a new game with a mocked platform and runs it until the main menu is shown. */
    public static GameApp start() {
        if (application == null) {
            GL20 gl = mock(GL20.class, withSettings().stubOnly());
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
            doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
            Gdx.gl = Gdx.gl20 = gl;
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.preferencesDirectory = PREFERENCES;
            application = new HeadlessApplication(new ApplicationAdapter() {
                @Override
                public void render() {
                    if (game != null) game.render();
                }
            }, config);
            run(() -> {
                Gdx.files.external(PREFERENCES).deleteDirectory();
                Gdx.audio = mock(Audio.class);
                when(Gdx.audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
                when(Gdx.audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
                return null;
            });
        }
        return run(() -> {
            Timer.instance().clear();
            if (SoundManager.music != null) {
                clearInvocations(SoundManager.music);
                for (String name : SoundManager.manager.getAssetNames()) clearInvocations((Object) SoundManager.manager.get(name));
            }
            MenuScreen.initialized = false;
            game = new GameApp(mock(Platform.class));
            game.create();
            return game;
        });
    }

    /** Starts a new game, presses Play and waits out the start lock. */
    public static GameApp startGame() {
        GameApp started = start();
        pressPlay();
        waitFor(() -> GameScreen.instance.pausePanel.getTouchable() == Touchable.enabled);
        return started;
    }

    /** Waits for the main menu to take touches, then presses its Play button. */
    public static void pressPlay() {
        waitFor(() -> MainMenuStage.instance.getTouchable() == Touchable.enabled);
        tap(run(() -> MainMenuStage.instance.content.getChildren().select(a -> a instanceof Button).iterator().next()));
    }

    public static Platform platform() {
        return game.platform;
    }

    /** How often the named sound has played since the game started. */
    public static long heard(String name) {
        return run(() -> mockingDetails(SoundManager.sound(name)).getInvocations().stream().filter(i -> i.getMethod().getName().equals("play")).count());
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

    /** Taps the piece, then the tile to move it to. */
    public static void move(Piece piece, int row, int col) {
        tap(piece);
        tap(GameBoard.instance.tiles[row][col]);
    }

    /** The name of the atlas region an image shows, or "" for any other actor. */
    public static String region(Actor actor) {
        return actor instanceof Image i && i.getDrawable() instanceof TextureRegionDrawable d && d.getRegion() instanceof AtlasRegion r ? r.name : "";
    }

    public static String text(Label label) {
        return run(() -> label.getText().toString());
    }

    /** Lets the game run on for the given seconds. */
    public static void waitSeconds(float seconds) {
        try {
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the game run until the condition holds (at most 5 s). */
    public static void waitFor(Callable<Boolean> condition) {
        for (int i = 0; i < 250 && !run(condition); i++) waitSeconds(0.02f);
    }
}

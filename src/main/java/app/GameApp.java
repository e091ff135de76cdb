/*
 * Keeps the running game and its platform in static fields so any code can reach them, and hands
 * out screen factories and event names. The constructor must run before get, platform() or
 * onGameOver are used, since platform() dereferences instance; create then opens the first screen.
 */
package app;

import app.core.Platform;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

/**
 * The libGDX game: holds the platform and opens with game.GameScreen, which moves on to the menu.
 */
public class GameApp extends Game {
    public static final int playState = 0, gameOverState = 1;

    public static GameApp instance;
    public static Platform tracker;
    public static int playCount;
    /**
     * Starts at 1 and is what onGameOver reports to the platform as the level just ended.
     */
    public static int gameNumber = 1;

    public final Platform platform;
    public int state = playState;

    public GameApp(Platform platform) {
        this.platform = platform;
        instance = this;
        tracker = platform;
    }

    @Override
    public void create() {
        setScreen(new game.GameScreen(platform));
    }

    public static GameApp get() {
        return instance;
    }

    public static Platform platform() {
        return instance.platform;
    }

    public static Screen replayScreen() {
        return game.GameScreen.createHudPanel();
    }

    public static Screen continueScreen() {
        return game.GameScreen.createMenuPanel();
    }

    public static String homeEvent() {
        return "home";
    }

    public static String replayEvent() {
        return "replay";
    }

    public void onGameOver() {
        platform.endLevel(gameNumber);
    }

    public void setState(int state) {
        this.state = state;
    }
}

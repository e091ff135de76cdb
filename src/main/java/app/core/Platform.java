/*
 * Declares the platform-specific services the game calls, such as rating, leaderboards,
 * interstitials, level tracking and events, leaving each to a subclass.
 */
package app.core;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import app.events.EventHandler;

public abstract class Platform implements EventHandler {
    /**
     * True only when libGDX reports the WebGL backend.
     */
    public static boolean isWebGL() {
        return Gdx.app.getType() == Application.ApplicationType.WebGL;
    }

    public abstract void start();

    public abstract void setScreenName(String name);

    public abstract void rate();

    public abstract void showLeaderboard();

    public abstract void submitScore(String leaderboard, int score);

    public abstract void showInterstitial();

    public abstract void startLevel(int level);

    public abstract void endLevel(int level);

    public abstract void onReplay();

    public abstract void track(String event);
}

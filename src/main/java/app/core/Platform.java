package app.core;

import c.a.a.h;

import app.events.EventHandler;

public abstract class Platform implements EventHandler {
    /**
     * True only when the reported type is WebGL; every other type gives false.
     */
    public static boolean isWebGL() {
        return h.a.getType() == c.a.a.c_2.a_2.WebGL;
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

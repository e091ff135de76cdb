// Stand-in for the phone platform's services (ads, leaderboard, rating, analytics, the EventHandler
// bridge): not rebuilt here, it only logs each call with its arguments.
package app.core;

import com.badlogic.gdx.Gdx;

public class LoggingPlatform extends Platform {
    public static final String TAG = "Platform";

    void log(String call) {
        Gdx.app.log(TAG, call);
    }

    @Override public void start() { log("start()"); }
    @Override public void setScreenName(String name) { log("setScreenName(\"" + name + "\")"); }
    @Override public void rate() { log("rate()"); }
    @Override public void showLeaderboard() { log("showLeaderboard()"); }
    @Override public void submitScore(String leaderboard, int score) { log("submitScore(\"" + leaderboard + "\", " + score + ")"); }
    @Override public void showInterstitial() { log("showInterstitial()"); }
    @Override public void startLevel(int level) { log("startLevel(" + level + ")"); }
    @Override public void endLevel(int level) { log("endLevel(" + level + ")"); }
    @Override public void onReplay() { log("onReplay()"); }
    @Override public void track(String event) { log("track(\"" + event + "\")"); }

    @Override public void reset() { log("reset()"); }
    @Override public String lookup(String name, String def) { log("lookup(\"" + name + "\", \"" + def + "\")"); return def; }
    @Override public void setIndex(int id) { log("setIndex(" + id + ")"); }
    @Override public void schedule(String name, long timeout) { log("schedule(\"" + name + "\", " + timeout + ")"); }
    @Override public void select(int id) { log("select(" + id + ")"); }
    @Override public void open(String data) { log("open(\"" + data + "\")"); }
    @Override public void close() { log("close()"); }
    @Override public void pause() { log("pause()"); }
    @Override public int count(String name, int def) { log("count(\"" + name + "\", " + def + ")"); return def; }
    @Override public void flush() { log("flush()"); }
}

/*
 * Thin static wrapper over one Preferences store named "gameData", opened when the class is first
 * loaded.
 */
package app.core;

import com.badlogic.gdx.Preferences;

import app.engine.base.Storage;

public class Prefs {
    public static Preferences prefs = Storage.open("gameData");

    public static boolean getBoolean(String key,boolean defaultValue) {
        return  prefs.getBoolean(key,defaultValue);
    }
    public static int getInt(String key,int defaultValue) {
        return  prefs.getInteger(key,defaultValue);
    }

    /**
     * The defaultValue argument of each put is the value stored, and every put flushes at once, so
     * each write is saved before the call returns.
     */
    public static void putBoolean(String key,boolean defaultValue) {
         prefs.putBoolean(key,defaultValue);
         prefs.flush();
    }

    public static void putInt(String key,int defaultValue) {
         prefs.putInteger(key,defaultValue);
         prefs.flush();
    }

}

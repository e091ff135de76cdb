package app.core;

import c.a.a.o;

import app.engine.base.Storage;

public class Prefs {
    /**
     * Opened once when the class is first used and shared by every getter and setter.
     */
    public static o prefs = Storage.open("gameData");

    public static boolean getBoolean(String key,boolean defaultValue) {
        return  prefs.a(key,defaultValue);
    }
    public static int getInt(String key,int defaultValue) {
        return  prefs.c(key,defaultValue);
    }

    public static void putBoolean(String key,boolean defaultValue) {
         prefs.d(key,defaultValue);
         // Every put flushes at once, so several puts in a row flush several times.
         prefs.flush();
    }

    public static void putInt(String key,int defaultValue) {
         prefs.b(key,defaultValue);
         prefs.flush();
    }

}

// Stand-in short name for com.badlogic.gdx.Preferences: wraps the real preferences.
package c.a.a;

import com.badlogic.gdx.Preferences;

public final class o {
    public final Preferences preferences;

    public o(Preferences preferences) { this.preferences = preferences; }

    public boolean a(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
    public int c(String key, int defValue) { return preferences.getInteger(key, defValue); }
    public void d(String key, boolean value) { preferences.putBoolean(key, value); }
    public void b(String key, int value) { preferences.putInteger(key, value); }
    public void flush() { preferences.flush(); }
}

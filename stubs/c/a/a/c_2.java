// Stand-in short name for com.badlogic.gdx.Application: hands each call on to Gdx.app.
package c.a.a;

import com.badlogic.gdx.Gdx;

public final class c_2 {
    /** Application.ApplicationType under its short name, same constants. */
    public enum a_2 { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }

    public a_2 getType() { return a_2.valueOf(Gdx.app.getType().name()); }
    public o h(String name) { return new o(Gdx.app.getPreferences(name)); }
    public void b(String tag, String message) { Gdx.app.log(tag, message); }
}

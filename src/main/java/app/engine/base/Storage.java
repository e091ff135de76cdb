/*
 * Opens a named Preferences store of the running application.
 */
package app.engine.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Storage {
    public static Preferences open(String name) {
        return Gdx.app.getPreferences(name);
    }
}

/*
 * Reads a bitmap font from an internal file anew on each call.
 */
package app.engine.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FontLoader {
    public static BitmapFont load(String fileName) {
        return new BitmapFont(Gdx.files.internal(fileName));
    }
}

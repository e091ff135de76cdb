// Stand-in short name for com.badlogic.gdx.graphics.g2d.BitmapFont.
package c.a.a.t.s;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class b_2 extends BitmapFont {
    public b_2(FileHandle fontFile) { super(fontFile); }
}

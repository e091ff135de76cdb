// Stand-in short name for com.badlogic.gdx.scenes.scene2d.ui.Label and its LabelStyle (a_2).
package c.a.a.x.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import c.a.a.x.a.ActorAliases;

public class h extends Label implements ActorAliases {
    public h(CharSequence text, a_2 style) { super(text, style); }

    public void k1(int alignment) { setAlignment(alignment); }
    public void m1(float scale) { setFontScale(scale); }
    public void n1(float scaleX, float scaleY) { setFontScale(scaleX, scaleY); }
    public void p1(CharSequence text) { setText(text); }

    public static class a_2 extends LabelStyle {
        public a_2(BitmapFont font, Color color) { super(font, color); }
    }
}

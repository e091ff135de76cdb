// Stand-in short name for com.badlogic.gdx.scenes.scene2d.ui.Button and its ButtonStyle (b_2).
package c.a.a.x.a.k;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import c.a.a.x.a.ActorAliases;

public class a_2 extends Button implements ActorAliases {
    public a_2(b_2 style) { super(b_2.real(style)); }

    public void x1(boolean transform) { setTransform(transform); }

    /** ButtonStyle: a up, b down, f checked, e disabled. */
    public static class b_2 extends ButtonStyle {
        public Drawable a, b, f, e;

        static b_2 real(b_2 style) {
            style.up = style.a;
            style.down = style.b;
            style.checked = style.f;
            style.disabled = style.e;
            return style;
        }
    }
}

// Stand-in short name for com.badlogic.gdx.graphics.Color: a Color with its constants and r g b a as J K L M.
package c.a.a.t;

import com.badlogic.gdx.graphics.Color;

public class b_2 extends Color {
    public static final b_2 a = new b_2(Color.WHITE), b = new b_2(Color.LIGHT_GRAY), c = new b_2(Color.GRAY),
            e = new b_2(Color.BLACK), t = new b_2(Color.YELLOW), D = new b_2(Color.SALMON);
    public final float J, K, L, M;

    public b_2(Color color) {
        super(color);
        J = color.r;
        K = color.g;
        L = color.b;
        M = color.a;
    }
}

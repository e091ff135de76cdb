// Stand-in short name for com.badlogic.gdx.math.Interpolation: holds the one curve the sources use.
package c.a.a.v;

import com.badlogic.gdx.math.Interpolation;

public final class f_2 {
    public static final Interpolation R = Interpolation.bounceOut;
}

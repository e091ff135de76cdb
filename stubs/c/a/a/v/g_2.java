// Stand-in short name for com.badlogic.gdx.math.MathUtils.
package c.a.a.v;

import com.badlogic.gdx.math.MathUtils;

public final class g_2 {
    /** A random int from start to end, both included. */
    public static int k(int start, int end) { return MathUtils.random(start, end); }
}

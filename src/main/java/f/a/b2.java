package f.a;

import java.util.concurrent.CancellationException;

/**
 * Each method forwards its arguments unchanged to the same-named method of c2 and returns that
 * result.
 */
public final class b2 {
    public static final y a(x1 scope) {
        return c2.a(scope);
    }

    public static y b(x1 scope, int mask, Object marker) {
        return c2.b(scope, mask, marker);
    }

    public static final void c(e.s.g_2 context, CancellationException cause) {
        c2.c(context, cause);
    }

    public static final void d(e.s.g_2 context) {
        c2.d(context);
    }

    public static final void e(x1 scope) {
        c2.e(scope);
    }
}

package f.a;

/**
 * Forwarding methods only. a, b and e pass their arguments to j, and c and d pass them to i.
 * Results are returned unchanged.
 */
public final class h {
    public static final x1 a(o0 scope, e.s.g_2 context, q0 start,
            e.v.c.p<? super o0, ? super e.s.d_2<? super e.p>, ? extends Object> block) {
        return j.a(scope, context, start, block);
    }

    public static x1 b(o0 scope, e.s.g_2 context, q0 start, e.v.c.p block, int mask, Object marker) {
        return j.b(scope, context, start, block, mask, marker);
    }

    public static final <T> T c(e.s.g_2 context, e.v.c.p<? super o0, ? super e.s.d_2<? super T>, ? extends Object> block)
            throws InterruptedException {
        return i.a(context, block);
    }

    public static Object d(e.s.g_2 context, e.v.c.p block, int mask, Object marker) throws InterruptedException {
        return i.b(context, block, mask, marker);
    }

    public static final <T> Object e(e.s.g_2 context, e.v.c.p<? super o0, ? super e.s.d_2<? super T>, ? extends Object> block,
            e.s.d_2<? super T> continuation) {
        return j.c(context, block, continuation);
    }
}

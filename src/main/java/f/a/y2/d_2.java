package f.a.y2;

/**
 * Forwarding methods only. Each passes its arguments to a method of h, f_2, g_2, i or e_2 and
 * returns that result unchanged.
 */
public final class d_2 {
    public static final <T> b_2<T> a(b_2<? extends T> flow,
            e.v.c.p<? super T, ? super e.s.d_2<? super Boolean>, ? extends Object> transform) {
        return h.a(flow, transform);
    }

    public static final <T> Object b(c_2<? super T> channel, b_2<? extends T> flow, e.s.d_2<? super e.p> continuation) {
        return f_2.a(channel, flow, continuation);
    }

    public static final void c(c_2<?> channel) {
        g_2.a(channel);
    }

    public static final <T> Object d(b_2<? extends T> flow, e.s.d_2<? super T> continuation) {
        return i.a(flow, continuation);
    }

    public static final <T> b_2<T> e(e.v.c.p<? super c_2<? super T>, ? super e.s.d_2<? super e.p>, ? extends Object> block) {
        return e_2.a(block);
    }
}

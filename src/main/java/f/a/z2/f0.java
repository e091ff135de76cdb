package f.a.z2;

/**
 * Forwarding methods only: a and d go to g0, the rest to h0. The default, min and max values are
 * passed through as given, with no check here.
 */
public final class f0 {
    public static final int a() {
        return g0.a();
    }

    public static final int b(String name, int defaultValue, int minValue, int maxValue) {
        return h0.a(name, defaultValue, minValue, maxValue);
    }

    public static final long c(String name, long defaultValue, long minValue, long maxValue) {
        return h0.b(name, defaultValue, minValue, maxValue);
    }

    public static final String d(String name) {
        return g0.b(name);
    }

    public static final boolean e(String name, boolean defaultValue) {
        return h0.c(name, defaultValue);
    }

    public static int f(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return h0.d(name, defaultValue, minValue, maxValue, mask, marker);
    }

    public static long g(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return h0.e(name, defaultValue, minValue, maxValue, mask, marker);
    }
}

// Stand-in short name for kotlinx's internal SystemPropsKt (common side): typed system properties with defaults and bounds.
package f.a.z2;

public final class h0 {
    private h0() {
    }

    public static int a(String name, int defaultValue, int minValue, int maxValue) {
        return (int) b(name, defaultValue, minValue, maxValue);
    }

    public static long b(String name, long defaultValue, long minValue, long maxValue) {
        String value = g0.b(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range "
                    + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    public static boolean c(String name, boolean defaultValue) {
        String value = g0.b(name);
        if (value == null) {
            return defaultValue;
        }
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        return Boolean.parseBoolean(value);
    }

    /** Kotlin default arguments: mask bit 4 means min 1, bit 8 max Integer.MAX_VALUE. */
    public static int d(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return a(name, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /** Kotlin default arguments: mask bit 4 means min 1, bit 8 max Long.MAX_VALUE. */
    public static long e(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return b(name, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }
}

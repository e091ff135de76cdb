// Stand-in short name for kotlinx's internal SystemPropsKt (JVM side): processor count and a system property.
package f.a.z2;

public final class g0 {
    private g0() {
    }

    public static int a() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The system property, or null when absent or not readable. */
    public static String b(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }
}

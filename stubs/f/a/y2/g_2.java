// Stand-in short name for ensureActive on a flow collector's context (kotlinx.coroutines.JobKt.ensureActive, behind d_2).
package f.a.y2;

import kotlinx.coroutines.JobKt;

public final class g_2 {
    private g_2() {
    }

    public static void a(c_2<?> collector) {
        JobKt.ensureActive(collector.context);
    }
}

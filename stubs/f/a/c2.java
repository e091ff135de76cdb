// Stand-in short name for kotlinx.coroutines.JobKt (behind b2): Job(parent), cancel, ensureActive.
package f.a;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.JobKt;

public final class c2 {
    private c2() {
    }

    public static y a(x1 parent) {
        return new y(JobKt.Job(parent == null ? null : parent.job));
    }

    /** Kotlin default arguments: mask bit 1 means no parent. */
    public static y b(x1 parent, int mask, Object marker) {
        return a((mask & 1) != 0 ? null : parent);
    }

    public static void c(e.s.g_2 context, CancellationException cause) {
        JobKt.cancel(context.context, cause);
    }

    public static void d(e.s.g_2 context) {
        JobKt.cancel(context.context, (CancellationException) null);
    }

    public static void e(x1 job) {
        JobKt.ensureActive(job.job);
    }
}

// Stand-in short name for kotlinx.coroutines.BuildersKt's runBlocking (behind h).
package f.a;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class i {
    private i() {
    }

    public static <T> T a(e.s.g_2 context, e.v.c.p<? super o0, ? super e.s.d_2<? super T>, ? extends Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(context.context, j.<T, T>block(block));
    }

    /** Kotlin default arguments: mask bit 1 means an empty context. */
    @SuppressWarnings("unchecked")
    public static Object b(e.s.g_2 context, e.v.c.p block, int mask, Object marker) throws InterruptedException {
        return a((mask & 1) != 0 ? new e.s.g_2(EmptyCoroutineContext.INSTANCE) : context, block);
    }
}

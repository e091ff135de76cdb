// Stand-in short name for kotlinx.coroutines.BuildersKt's launch and withContext (behind h).
package f.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class j {
    private j() {
    }

    /**
     * The short block as a real Function2: calls p with the short scope/continuation around the real ones
     * (R is the real result type, T the short one: Unit and e.p for launch).
     */
    static <R, T> Function2<CoroutineScope, Continuation<? super R>, Object> block(
            e.v.c.p<? super o0, ? super e.s.d_2<? super T>, ? extends Object> block) {
        return (scope, continuation) -> block.invoke(new o0(scope), new e.s.d_2<T>(continuation));
    }

    public static x1 a(o0 scope, e.s.g_2 context, q0 start,
            e.v.c.p<? super o0, ? super e.s.d_2<? super e.p>, ? extends Object> block) {
        return new x1(BuildersKt.launch(scope.scope, context.context, start.start, j.<kotlin.Unit, e.p>block(block)));
    }

    /** Kotlin default arguments: mask bit 1 means an empty context, bit 2 the DEFAULT start. */
    @SuppressWarnings("unchecked")
    public static x1 b(o0 scope, e.s.g_2 context, q0 start, e.v.c.p block, int mask, Object marker) {
        return a(scope, (mask & 1) != 0 ? new e.s.g_2(EmptyCoroutineContext.INSTANCE) : context,
                (mask & 2) != 0 ? q0.DEFAULT : start, block);
    }

    public static <T> Object c(e.s.g_2 context, e.v.c.p<? super o0, ? super e.s.d_2<? super T>, ? extends Object> block,
            e.s.d_2<? super T> continuation) {
        return BuildersKt.withContext(context.context, j.<T, T>block(block), continuation.continuation);
    }
}

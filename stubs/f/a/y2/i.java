// Stand-in short name for kotlinx.coroutines.flow.FlowKt's first (behind d_2).
package f.a.y2;

import kotlinx.coroutines.flow.FlowKt;

public final class i {
    private i() {
    }

    public static <T> Object a(b_2<? extends T> flow, e.s.d_2<? super T> continuation) {
        return FlowKt.<T>first(flow.flow, continuation.continuation);
    }
}

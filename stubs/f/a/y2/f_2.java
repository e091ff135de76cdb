// Stand-in short name for kotlinx.coroutines.flow.FlowKt's emitAll (behind d_2).
package f.a.y2;

import kotlinx.coroutines.flow.FlowKt;

public final class f_2 {
    private f_2() {
    }

    public static <T> Object a(c_2<? super T> collector, b_2<? extends T> flow, e.s.d_2<? super e.p> continuation) {
        return FlowKt.<T>emitAll(collector.collector, flow.flow, continuation.continuation);
    }
}

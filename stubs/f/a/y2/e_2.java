// Stand-in short name for kotlinx.coroutines.flow.FlowKt's flow builder (behind d_2).
package f.a.y2;

import kotlinx.coroutines.flow.FlowKt;

public final class e_2 {
    private e_2() {
    }

    /** The short block as a real Function2: calls p with the short collector/continuation around the real ones. */
    public static <T> b_2<T> a(e.v.c.p<? super c_2<? super T>, ? super e.s.d_2<? super e.p>, ? extends Object> block) {
        return new b_2<T>(FlowKt.<T>flow((collector, continuation) -> {
            c_2<? super T> shortCollector = new c_2<>(collector, continuation.getContext());
            return block.invoke(shortCollector, new e.s.d_2<e.p>(continuation));
        }));
    }
}

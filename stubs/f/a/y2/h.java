// Stand-in short name for kotlinx.coroutines.flow.FlowKt's filter (behind d_2).
package f.a.y2;

import kotlinx.coroutines.flow.FlowKt;

public final class h {
    private h() {
    }

    public static <T> b_2<T> a(b_2<? extends T> flow,
            e.v.c.p<? super T, ? super e.s.d_2<? super Boolean>, ? extends Object> predicate) {
        return new b_2<T>(FlowKt.<T>filter(flow.flow,
                (value, continuation) -> predicate.invoke(value, new e.s.d_2<Boolean>(continuation))));
    }
}

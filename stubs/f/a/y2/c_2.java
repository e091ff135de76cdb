// Stand-in short name for kotlinx.coroutines.flow.FlowCollector: holds the real one and the context it collects in.
package f.a.y2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class c_2<T> {
    public final FlowCollector<T> collector;
    public final CoroutineContext context;

    public c_2(FlowCollector<T> collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }
}

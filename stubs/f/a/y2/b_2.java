// Stand-in short name for kotlinx.coroutines.flow.Flow: holds the real one.
package f.a.y2;

import kotlinx.coroutines.flow.Flow;

public final class b_2<T> {
    public final Flow<T> flow;

    public b_2(Flow<T> flow) {
        this.flow = flow;
    }
}

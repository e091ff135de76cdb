// Stand-in short name for kotlin.coroutines.Continuation: holds the real one (T is the value it is resumed with).
package e.s;

import kotlin.coroutines.Continuation;

public final class d_2<T> {
    public final Continuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public d_2(Continuation<?> continuation) {
        this.continuation = (Continuation<Object>) continuation;
    }
}

// Stand-in short name for kotlin.coroutines.CoroutineContext: holds the real one.
package e.s;

import kotlin.coroutines.CoroutineContext;

public final class g_2 {
    public final CoroutineContext context;

    public g_2(CoroutineContext context) {
        this.context = context;
    }
}

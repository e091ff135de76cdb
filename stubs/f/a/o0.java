// Stand-in short name for kotlinx.coroutines.CoroutineScope: holds the real one.
package f.a;

import kotlinx.coroutines.CoroutineScope;

public final class o0 {
    public final CoroutineScope scope;

    public o0(CoroutineScope scope) {
        this.scope = scope;
    }
}

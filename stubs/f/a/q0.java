// Stand-in short name for kotlinx.coroutines.CoroutineStart: same constants, each holding the real one.
package f.a;

import kotlinx.coroutines.CoroutineStart;

public enum q0 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED;

    public final CoroutineStart start = CoroutineStart.valueOf(name());
}

// Stand-in short name for kotlin.jvm.functions.Function2: extends the real one.
package e.v.c;

import kotlin.jvm.functions.Function2;

public interface p<P1, P2, R> extends Function2<P1, P2, R> {
}

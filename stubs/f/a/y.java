// Stand-in short name for kotlinx.coroutines.CompletableJob: an x1 holding the real one.
package f.a;

import kotlinx.coroutines.CompletableJob;

public final class y extends x1 {
    public y(CompletableJob job) {
        super(job);
    }
}

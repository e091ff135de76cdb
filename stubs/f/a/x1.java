// Stand-in short name for kotlinx.coroutines.Job: holds the real one.
package f.a;

import kotlinx.coroutines.Job;

public class x1 {
    public final Job job;

    public x1(Job job) {
        this.job = job;
    }
}

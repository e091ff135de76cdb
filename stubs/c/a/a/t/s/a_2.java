// Stand-in short name for com.badlogic.gdx.graphics.g2d.Batch: wraps the batch that draws.
package c.a.a.t.s;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;

public final class a_2 {
    public final Batch batch;

    public a_2(Batch batch) { this.batch = batch; }

    public void j() { batch.end(); }
    public void H() { batch.begin(); }
    public Matrix4 k() { return batch.getProjectionMatrix(); }
    public Matrix4 w() { return batch.getTransformMatrix(); }
}

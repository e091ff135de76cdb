// Stand-in short name for com.badlogic.gdx.scenes.scene2d.actions.TemporalAction: hooks h (begin) and l (update).
package c.a.a.x.a.j;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public abstract class m extends TemporalAction {
    public void j(float duration) { setDuration(duration); }
    public Actor b() { return getActor(); }

    @Override
    protected void begin() { h(); }

    public void h() {}

    @Override
    protected void update(float percent) { l(percent); }

    public abstract void l(float percent);
}

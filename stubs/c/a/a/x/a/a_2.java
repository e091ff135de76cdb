// Stand-in short name for com.badlogic.gdx.scenes.scene2d.Action: a(delta) is act, n the actor.
package c.a.a.x.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class a_2 extends Action {
    public Actor n;

    public abstract boolean a(float delta);

    @Override
    public boolean act(float delta) { return a(delta); }

    @Override
    public void setActor(Actor actor) {
        n = actor;
        super.setActor(actor);
    }
}

// Stand-in short name for com.badlogic.gdx.scenes.scene2d.Group: hook U (act).
package c.a.a.x.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

public class e_2 extends Group implements ActorAliases {
    public void h1(Actor actor) { addActor(actor); }
    public SnapshotArray<Actor> q1() { return getChildren(); }

    @Override
    public void act(float delta) { U(delta); }

    public void U(float delta) { super.act(delta); }
}

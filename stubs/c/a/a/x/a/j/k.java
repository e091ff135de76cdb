// Stand-in short name for com.badlogic.gdx.scenes.scene2d.actions.SequenceAction.
package c.a.a.x.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class k extends SequenceAction {
    public k() {}

    public void h(Action action) { addAction(action); }
}

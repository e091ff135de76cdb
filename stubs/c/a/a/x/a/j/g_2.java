// Stand-in short name for com.badlogic.gdx.scenes.scene2d.actions.ParallelAction.
package c.a.a.x.a.j;

import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

public class g_2 extends ParallelAction {
}

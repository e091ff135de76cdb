// Stand-in short name for com.badlogic.gdx.scenes.scene2d.InputEvent (the stage hands these out, see l.d_2).
package c.a.a.x.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class f_2 extends InputEvent {
}

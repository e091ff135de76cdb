// Stand-in short name for com.badlogic.gdx.scenes.scene2d.actions.Actions.
package c.a.a.x.a.j;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;

public final class a_2 {
    public static <T extends Action> T a(Class<T> type) { return Actions.action(type); }
    public static AlphaAction b(float a) { return Actions.alpha(a); }
    public static ColorAction e(Color color, float duration) { return Actions.color(color, duration); }
    public static DelayAction g(float duration) { return Actions.delay(duration); }
    public static DelayAction h(float duration, Action action) { return Actions.delay(duration, action); }
    public static AlphaAction i(float duration) { return Actions.fadeIn(duration); }
    public static AlphaAction j(float duration) { return Actions.fadeOut(duration); }
    public static RepeatAction k(Action action) { return Actions.forever(action); }
    public static MoveToAction l(float x, float y, float duration) { return Actions.moveTo(x, y, duration); }
    public static MoveByAction n(float x, float y, float duration) { return Actions.moveBy(x, y, duration); }
    public static MoveToAction o(float x, float y, int align, float duration) { return Actions.moveToAligned(x, y, align, duration); }

    public static g_2 q(Action action1, Action action2) {
        g_2 parallel = Actions.action(g_2.class);
        parallel.addAction(action1);
        parallel.addAction(action2);
        return parallel;
    }

    public static RotateToAction r(float rotation, float duration) { return Actions.rotateTo(rotation, duration); }
    public static ScaleToAction t(float x, float y, float duration) { return Actions.scaleTo(x, y, duration); }
    public static ScaleToAction u(float x, float y, float duration, Interpolation interpolation) {
        return Actions.scaleTo(x, y, duration, interpolation);
    }
    public static SequenceAction v(Action action) { return Actions.sequence(action); }
    public static SequenceAction w(Action action1, Action action2) { return Actions.sequence(action1, action2); }
    public static SequenceAction x(Action action1, Action action2, Action action3) { return Actions.sequence(action1, action2, action3); }
    public static SequenceAction y(Action... actions) { return Actions.sequence(actions); }
    public static SizeToAction z(float width, float height, float duration) { return Actions.sizeTo(width, height, duration); }
}

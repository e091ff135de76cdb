/*
 * Builds small scene2d sequences. Each call returns a new SequenceAction, since an action runs on
 * one actor at a time.
 */
package app.core.widgets;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ActionFactory {
    /**
     * Fades alpha to 0 over 0.5 s.
     */
    public static SequenceAction halfFade() {
        SequenceAction a = new SequenceAction();
        a.addAction(Actions.fadeOut(0.5f));
        return a;
    }


    /**
     * Scales from the actor's current scale to 1 over 0.5 s with a bouncing finish.
     */
    public static SequenceAction pulse() {
        SequenceAction a = new SequenceAction();
        a.addAction(Actions.scaleTo(1.0f,1.0f, 0.5f, Interpolation.bounceOut));
        return a;
    }

    public static SequenceAction fadeOutIn() {
        SequenceAction a = new SequenceAction();
        // Added first, so the 0f step precedes the 0.5f one in the sequence.
        a.addAction(Actions.fadeOut(0f));
        a.addAction(Actions.fadeIn(0.5f));
        return a;
    }
}

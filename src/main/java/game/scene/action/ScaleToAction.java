package game.scene.action;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import game.scene.actor.ScalableActor;

public class ScaleToAction extends TemporalAction {                public float startScale;                public float endScale;
    public float scaleDelta;
    public ScalableActor target;

    public static ScaleToAction obtain (float duration, float scaleStart, float scaleEnd) {
        ScaleToAction action = Actions.action(ScaleToAction.class);
        action.setDuration(duration);
        action.startScale = scaleStart;
        action.endScale = scaleEnd;
        return action;
    }

    @Override
    public void begin () {
        // Cleared first, so if the actor is not a ScalableActor, target stays null and update changes
        // nothing.
        target = null;
        if (getActor() instanceof ScalableActor) {
            target = (ScalableActor)getActor();
            // Cached so update only multiplies. For example, start 1, end 3 and percent 0.25 give 1 +
            // 0.25 * 2 = 1.5.
            scaleDelta = endScale - startScale;
        }
    }

    @Override
    public void update (float percent) {
        if (target != null) {
            target.applyScale(startScale + percent * scaleDelta);
        }
    }
}

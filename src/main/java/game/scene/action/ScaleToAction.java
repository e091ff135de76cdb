package game.scene.action;

import c.a.a.x.a.j.m;

import game.scene.actor.ScalableActor;

public class ScaleToAction extends m {                public float startScale;                public float endScale;
    public float scaleDelta;
    public ScalableActor target;

    public static ScaleToAction obtain (float duration, float scaleStart, float scaleEnd) {
        ScaleToAction action = c.a.a.x.a.j.a_2.a(ScaleToAction.class);
        action.j(duration);
        action.startScale = scaleStart;
        action.endScale = scaleEnd;
        return action;
    }

    @Override
    public void h () {
        // Cleared first, so if the actor is not a ScalableActor, target stays null and l changes
        // nothing.
        target = null;
        if (b() instanceof ScalableActor) {
            target = (ScalableActor)b();
            // Cached so l only multiplies. For example, start 1, end 3 and percent 0.25 give 1 +
            // 0.25 * 2 = 1.5.
            scaleDelta = endScale - startScale;
        }
    }

    @Override
    public void l (float percent) {
        if (target != null) {
            target.applyScale(startScale + percent * scaleDelta);
        }
    }
}

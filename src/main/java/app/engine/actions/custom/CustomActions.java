package app.engine.actions.custom;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class CustomActions {
    /** Takes the actor's colour brightness from one level to another over the given seconds. */
    public static TemporalAction tint(final float from, final float to, float seconds) {
        TemporalAction action = new TemporalAction() {
            @Override
            public void update(float percent) {
                float level = from + (to - from) * percent;
                getActor().setColor(level, level, level, getActor().getColor().a);
            }
        };
        action.setDuration(seconds);
        return action;
    }
}

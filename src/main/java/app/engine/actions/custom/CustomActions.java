package app.engine.actions.custom;

import c.a.a.x.a.j.m;

public class CustomActions {
    /** Takes the actor's colour brightness from one level to another over the given seconds. */
    public static m tint(final float from, final float to, float seconds) {
        m action = new m() {
            @Override
            public void l(float percent) {
                float level = from + (to - from) * percent;
                b().setColor(level, level, level, b().getColor().a);
            }
        };
        action.j(seconds);
        return action;
    }
}

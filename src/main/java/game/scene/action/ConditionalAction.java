package game.scene.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Action whose result is decided by a {@link Condition}. */
public class ConditionalAction extends Action {
    public interface Condition {
        /** @return true when condition is met */
        public boolean check (float delta, Actor actor);
    }

    public Condition condition;

    public static ConditionalAction obtain (Condition condition) {
        ConditionalAction action = Actions.action(ConditionalAction.class);
        action.condition = condition;
        return action;
    }

    @Override
    public boolean act (float delta) {
        // Returns the condition's result as is. condition must be set before this runs, or a
        // NullPointerException is thrown.
        return condition.check(delta, actor);
    }
}

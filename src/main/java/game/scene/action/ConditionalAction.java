package game.scene.action;

/** Action whose result is decided by a {@link Condition}. */
public class ConditionalAction extends c.a.a.x.a.a_2 {
    public interface Condition {
        /** @return true when condition is met */
        public boolean check (float delta, com.badlogic.gdx.scenes.scene2d.Actor actor);
    }

    public Condition condition;

    public static ConditionalAction obtain (Condition condition) {
        ConditionalAction action = c.a.a.x.a.j.a_2.a(ConditionalAction.class);
        action.condition = condition;
        return action;
    }

    @Override
    public boolean a (float delta) {
        // Returns the condition's result as is. condition must be set before this runs, or a
        // NullPointerException is thrown.
        return condition.check(delta, n);
    }
}

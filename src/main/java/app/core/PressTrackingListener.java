/*
 * Narrows ClickListener to pointer 0 and exposes a pressed flag that follows that pointer's enter
 * and exit on the actor.
 */
package app.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Only the first pointer is handled; all others are ignored.
public class PressTrackingListener extends ClickListener {

    /**
     * True after pointer 0 enters the actor and false after it exits; other pointers never change
     * it.
     */
    public boolean pressed = false;

    /**
     * Left empty, so a click does nothing unless a subclass overrides this.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {

    }

    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
        if (pointer != 0) return;
        pressed = true;
        super.enter(event, x, y, pointer, fromActor);
    }

    @Override
    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        if (pointer != 0) return;
        pressed = false;
        super.exit(event, x, y, pointer, toActor);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false means scene2d sends the rest of that touch, such as touchUp, to other
        // listeners and not to this one.
        if (pointer != 0) return false;
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != 0) return;
        super.touchUp(event, x, y, pointer, button);
    }

}

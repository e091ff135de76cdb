package app.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import c.a.a.x.a.f_2;
import c.a.a.x.a.l.d_2;

// Only the first pointer is handled; all others are ignored.
public class PressTrackingListener extends d_2 {

    public boolean pressed = false;

    @Override
    public void l(f_2 event, float x, float y) {

    }

    @Override
    public void b(f_2 event, float x, float y, int pointer, Actor fromActor) {
        // Other pointers return before the flag is touched, so a second finger entering or leaving
        // cannot set or clear pressed for the first.
        if (pointer != 0) return;
        pressed = true;
        super.b(event, x, y, pointer, fromActor);
    }

    @Override
    public void c(f_2 event, float x, float y, int pointer, Actor toActor) {
        if (pointer != 0) return;
        pressed = false;
        super.c(event, x, y, pointer, toActor);
    }

    @Override
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        // Other pointers get false and never reach the superclass handler.
        if (pointer != 0) return false;
        return super.i(event, x, y, pointer, button);
    }

    @Override
    public void k(f_2 event, float x, float y, int pointer, int button) {
        if (pointer != 0) return;
        super.k(event, x, y, pointer, button);
    }

}

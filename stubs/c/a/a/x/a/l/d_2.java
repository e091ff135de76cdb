// Stand-in short name for com.badlogic.gdx.scenes.scene2d.utils.ClickListener: hooks l b c i k.
package c.a.a.x.a.l;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import c.a.a.x.a.f_2;

public class d_2 extends ClickListener {
    static {
        // The stage takes its input events from this pool, so every event is a short f_2.
        Pools.set(InputEvent.class, new Pool<InputEvent>() {
            @Override
            protected InputEvent newObject() { return new f_2(); }
        });
    }

    @Override
    public void clicked(InputEvent event, float x, float y) { l((f_2) event, x, y); }

    public void l(f_2 event, float x, float y) { super.clicked(event, x, y); }

    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) { b((f_2) event, x, y, pointer, fromActor); }

    public void b(f_2 event, float x, float y, int pointer, Actor fromActor) { super.enter(event, x, y, pointer, fromActor); }

    @Override
    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) { c((f_2) event, x, y, pointer, toActor); }

    public void c(f_2 event, float x, float y, int pointer, Actor toActor) { super.exit(event, x, y, pointer, toActor); }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return i((f_2) event, x, y, pointer, button); }

    public boolean i(f_2 event, float x, float y, int pointer, int button) { return super.touchDown(event, x, y, pointer, button); }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) { k((f_2) event, x, y, pointer, button); }

    public void k(f_2 event, float x, float y, int pointer, int button) { super.touchUp(event, x, y, pointer, button); }
}

// Stand-in short name for com.badlogic.gdx.scenes.scene2d.Actor: hooks U (act) and d0 (draw).
package c.a.a.x.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class b_2 extends Actor implements ActorAliases {
    @Override
    public void act(float delta) { U(delta); }

    public void U(float delta) { super.act(delta); }

    @Override
    public void draw(Batch batch, float parentAlpha) { d0(new c.a.a.t.s.a_2(batch), parentAlpha); }

    public void d0(c.a.a.t.s.a_2 batch, float parentAlpha) { super.draw(batch.batch, parentAlpha); }
}

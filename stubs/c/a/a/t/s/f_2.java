// Stand-in short name for com.badlogic.gdx.graphics.g2d.ParticleEffect; its emitters are g_2.
package c.a.a.t.s;

import java.io.BufferedReader;
import java.io.IOException;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;

public class f_2 extends ParticleEffect {
    public f_2() {}

    public f_2(f_2 effect) { super(effect); }

    public void b0(float x, float y) { setPosition(x, y); }
    public boolean o() { return isComplete(); }
    public void g(a_2 batch, float delta) { draw(batch.batch, delta); }
    public void X() { reset(); }
    public Array<ParticleEmitter> h() { return getEmitters(); }

    /** How long the effect lasts, in seconds: its emitters' duration. */
    public void Z(float seconds) {
        for (ParticleEmitter emitter : getEmitters()) emitter.getDuration().setLow(seconds * 1000);
    }

    @Override
    protected ParticleEmitter newEmitter(BufferedReader reader) throws IOException { return new g_2(reader); }

    @Override
    protected ParticleEmitter newEmitter(ParticleEmitter emitter) { return new g_2(emitter); }
}

// Stand-in short name for com.badlogic.gdx.graphics.g2d.ParticleEmitter.
package c.a.a.t.s;

import java.io.BufferedReader;
import java.io.IOException;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public class g_2 extends ParticleEmitter {
    public g_2(BufferedReader reader) throws IOException { super(reader); }

    public g_2(ParticleEmitter emitter) { super(emitter); }

    /** true starts the emitter, false lets it complete. */
    public void V(boolean active) {
        if (active) start();
        else allowCompletion();
    }
}

package game.scene.core;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import game.scene.effect.EffectInstance;

public class EffectUtils {
    /** Hands a used effect copy back to the pool it came from. */
    public static void release(ParticleEffect effect) {
        if (effect instanceof EffectInstance) {
            EffectInstance instance = (EffectInstance) effect;
            if (instance.pool != null) instance.pool.free(instance.actor);
        }
    }
}

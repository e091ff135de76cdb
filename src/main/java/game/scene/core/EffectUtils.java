package game.scene.core;

import c.a.a.t.s.f_2;

import game.scene.effect.EffectInstance;

public class EffectUtils {
    /** Hands a used effect copy back to the pool it came from. */
    public static void release(f_2 effect) {
        if (effect instanceof EffectInstance) {
            EffectInstance instance = (EffectInstance) effect;
            if (instance.pool != null) instance.pool.free(instance.actor);
        }
    }
}

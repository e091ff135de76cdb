package game.scene.effect;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.Pool;

import game.scene.stage.StageActor;

/** A copy of an effect; the pool it was made for takes it back through EffectUtils.release. */
public class EffectInstance extends ParticleEffect {
    public Pool<StageActor> pool;
    public StageActor actor;

    public EffectInstance(ParticleEffect effect) {
        super(effect);
    }
}

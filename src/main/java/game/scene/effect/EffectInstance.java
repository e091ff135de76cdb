package game.scene.effect;

import c.a.a.t.s.f_2;

import com.badlogic.gdx.utils.Pool;

import game.scene.stage.StageActor;

/** A copy of an effect; the pool it was made for takes it back through EffectUtils.release. */
public class EffectInstance extends f_2 {
    public Pool<StageActor> pool;
    public StageActor actor;

    public EffectInstance(f_2 effect) {
        super(effect);
    }
}

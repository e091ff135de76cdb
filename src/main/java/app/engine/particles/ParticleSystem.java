package app.engine.particles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;

import app.engine.TextureLoader;
import game.scene.action.ConditionalAction;
import game.scene.effect.EffectInstance;
import game.scene.stage.StageActor;
import game.scene.stage.StageTrigger;

/**
 * A named pool of one particle effect. The effect file is read on the first spawn; a spawned
 * effect that has finished leaves its group and goes back to the pool.
 */
public class ParticleSystem extends Pool<StageActor> {
    public static final ObjectMap<String, ParticleSystem> systems = new ObjectMap<>();

    public final String name;
    public final String atlasName;
    public ParticleEffect effect;

    public ParticleSystem(String name, String atlasName, int initialCapacity, int max) {
        super(initialCapacity, max);
        this.name = name;
        this.atlasName = atlasName;
        systems.put(name, this);
    }

    public static ParticleSystem get(String name) {
        return systems.get(name);
    }

    @Override
    protected StageActor newObject() {
        if (effect == null) {
            effect = new ParticleEffect();
            effect.load(Gdx.files.internal("particles/" + name + ".p"), TextureLoader.load(atlasName));
        }
        StageActor actor = new StageActor(effect);
        EffectInstance instance = (EffectInstance) actor.getEffect();
        instance.pool = this;
        instance.actor = actor;
        return actor;
    }

    /** Starts the effect at (x, y) in the group, on its first draw. */
    public StageActor spawn(Group group, float x, float y) {
        final StageActor actor = obtain();
        actor.setTrigger(new StageTrigger());
        actor.setPosition(x, y);
        group.addActor(actor);
        actor.addAction(ConditionalAction.obtain(new ConditionalAction.Condition() {
            @Override
            public boolean check(float delta, Actor target) {
                if (!actor.isFinished()) return false;
                actor.remove();
                actor.dispose();
                return true;
            }
        }));
        return actor;
    }
}

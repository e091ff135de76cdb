/*
 * Plays a particle effect as a scene2d actor. The group holds one Content child, which wraps the
 * given effect in a new EffectInstance and advances it inside draw. A StageTrigger decides when
 * the effect restarts: on each draw where fire() returns true, every emitter is started and the
 * effect moves to the child's position. setTrigger must be called before the first draw, and
 * scale, size, reset and dispose are forwarded to the child.
 */
package game.scene.stage;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

import game.scene.core.EffectUtils;
import game.scene.effect.EffectInstance;

/** 场景演员 */
public class StageActor extends Group implements Pool.Poolable, Disposable {

    public Content content;
    public StageTrigger trigger;

    public StageActor(ParticleEffect renderer) {
        addActor(content = new Content(renderer));
    }

    public ParticleEffect getEffect() {
        //noinspection ConstantConditions
        return content.getRenderer();
    }

    @Override
    public void setScale(float scale) {
        content.setScale(scale);
    }

    @Override
    public void dispose() {
        content.dispose();
    }

    @Override
    public void reset() {
        content.reset();
    }

    /** @return {@link ParticleEffect#isComplete()} 的结果 */
    public boolean isFinished() {
        //noinspection ConstantConditions
        return content.isFinished();
    }

    public void setEmittersActive(boolean active) {
        // True starts each emitter; false calls allowCompletion, which ends emission but lets live
        // particles finish.
        for (ParticleEmitter emitter : content.getRenderer().getEmitters()) {
            if (active) emitter.start();
            else emitter.allowCompletion();
        }
    }

    public void resize(float width, float height) {
        content.setSize(width, height);
    }
    public void setTrigger(StageTrigger trigger) {
        this.trigger = trigger;
    }
    public static StageTrigger getTrigger(StageActor stageActor) {
        return stageActor.trigger;
    }
    public class Content extends Actor implements Pool.Poolable, Disposable {

        public ParticleEffect renderer;

        public float delta;

        Content(ParticleEffect renderer) {
            this.renderer = new EffectInstance(renderer);
        }

        public final ParticleEffect getRenderer() {
            return renderer;
        }

        @Override
        public void act(float delta) {
            // Stored rather than applied, so the effect advances only when it is drawn.
            this.delta = delta;
        }

        public void setSize(float width, float height) {
            renderer.setPosition(width, height);
        }

        public final boolean isFinished() {
            return renderer.isComplete();
        }
        @Override
        public void draw(Batch batch, float parentAlpha) {
            // As an inner class, Content uses StageActor.this to reach the owning group's trigger
            // and its setEmittersActive.
            if (getTrigger(StageActor.this).fire()) {
                setEmittersActive(true);
                renderer.setPosition(getX(), getY());
            }
            renderer.draw(batch, delta);
            // Zeroed so a second draw before the next act does not advance the effect again.
            delta = 0;
        }
        @Override
        public void dispose() {
            // The effect is disposed before it is handed to EffectUtils.release.
            renderer.dispose();
            EffectUtils.release(renderer);
        }

        @Override
        public void reset() {
            renderer.reset();
        }

    }

}

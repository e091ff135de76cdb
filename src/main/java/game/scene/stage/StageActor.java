package game.scene.stage;

import c.a.a.t.s.f_2;
import c.a.a.t.s.g_2;
import c.a.a.x.a.e_2;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

import game.scene.core.EffectUtils;
import game.scene.effect.EffectInstance;

/** 场景演员 */
public class StageActor extends e_2 implements Pool.Poolable, Disposable {

    public Content content;
    public StageTrigger trigger;

    public StageActor(f_2 renderer) {
        h1(content = new Content(renderer));
    }

    public f_2 getEffect() {
        //noinspection ConstantConditions
        return content.getRenderer();
    }

    @Override
    public void U0(float delta) {
        content.U0(delta);
    }

    @Override
    public void dispose() {
        content.dispose();
    }

    @Override
    public void reset() {
        content.reset();
    }

    /** @return {@link f_2#o()} 的结果 */
    public boolean isFinished() {
        //noinspection ConstantConditions
        return content.isFinished();
    }

    public void setActorsActive(boolean active) {
        // Every element must be a g_2, or the cast throws ClassCastException.
        for (Object actor : content.getRenderer().h()) {
            ((g_2) actor).V(active);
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
    public class Content extends c.a.a.x.a.b_2 implements Pool.Poolable, Disposable {

        public f_2 renderer;

        public float delta;

        Content(f_2 renderer) {
            // The passed renderer is wrapped, so getRenderer returns the EffectInstance, not the
            // argument.
            this.renderer = new EffectInstance(renderer);
        }

        public final f_2 getRenderer() {
            return renderer;
        }

        @Override
        public void U(float delta) {
            this.delta = delta;
        }

        public void setSize(float width, float height) {
            renderer.b0(width, height);
        }

        public final boolean isFinished() {
            return renderer.o();
        }
        @Override
        public void d0(c.a.a.t.s.a_2 batch, float parentAlpha) {
            // A trigger must be set through setTrigger before the first draw, or this throws a
            // NullPointerException.
            if (getTrigger(StageActor.this).M()) {
                setActorsActive(true);
                renderer.b0(t0(), v0());
            }
            renderer.g(batch, delta);
            // Zeroed after use, so a draw with no update in between advances by 0 rather than
            // repeating the last delta.
            delta = 0;
        }
        @Override
        public void dispose() {
            renderer.dispose();
            EffectUtils.release(renderer);
        }

        @Override
        public void reset() {
            renderer.X();
        }

    }

}

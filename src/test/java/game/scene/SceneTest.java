/*
 * Checks the scene-layer pieces the screens build on. Pooled particle effects are spawned, run to
 * completion and handed out again. A shaded ShapeActor draws through the shared ShapeRenderer.
 * Panels are dismissed with or without a hide action. ScaleToAction and the tint action move
 * linearly over their duration. Each test starts the game and works on its actors in run, stepping
 * frames with waitSeconds or with direct act calls.
 */
package game.scene;

import static app.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.AdditionalMatchers.eq;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.*;

import app.core.widgets.BasePanel;
import app.engine.*;
import app.engine.actions.custom.CustomActions;
import app.engine.particles.ParticleSystem;
import app.menus.*;
import app.particles.ParticleEffects;
import game.scene.action.ScaleToAction;
import game.scene.actor.ScalableActor;
import game.scene.actor.ShapeGroup.ShapeActor;
import game.scene.core.RenderUtils;
import game.scene.effect.EffectInstance;
import game.scene.stage.StageActor;

class SceneTest {
    @Test
    void pooledEffectsSpawnCompleteAndAreReleased() {
        start();
        // Waits past the slow first frames so the frame timing below holds.
        waitSeconds(1f); // past the slow first frames
        ParticleSystem blue = ParticleSystem.get("bluebreak");
        Group group = new Group();
        StageActor[] spawned = run(() -> {
            Display.getLayer(Layer.ui).addActor(group);
            // The effect file is read only on the first spawn.
            assertNull(blue.effect, "the effect file is read on first spawn");
            StageActor direct = ((EffectInstance) ParticleEffects.getBreakActor(0, new Vector2(10, 20), group)).actor;
            assertSame(group, direct.getParent());
            assertEquals(10, direct.getX());
            assertEquals(20, direct.getY());
            Group own = ParticleEffects.spawnBreak(1, new Vector2(0, 0), 0.1f, group);
            StageActor wrapped = (StageActor) own.getChildren().first();
            assertSame(group, own.getParent());
            // The 0.1 s passed to spawnBreak shows up as a duration of 100 (milliseconds) on every
            // emitter.
            for (ParticleEmitter e : wrapped.getEffect().getEmitters()) assertEquals(100, e.getDuration().getLowMin());
            ParticleEffects.addClickEffect(1, new Vector2(30, 40), group, 0.5f);
            return new StageActor[] {direct, wrapped};
        });
        run(() -> { // a frame later
            assertTrue(spawned[0].getEffect().getEmitters().first().getActiveCount() > 0, "started");
            // A frame later only the direct effect and spawnBreak's group are there, because the
            // click waits for its 0.5 s delay.
            assertEquals(2, group.getChildren().size, "the click waits for its delay");
            return null;
        });
        waitSeconds(0.8f);
        run(() -> {
            StageActor click = (StageActor) group.getChildren().peek();
            assertSame(ParticleSystem.get("click_blue"), ((EffectInstance) click.getEffect()).pool);
            assertEquals(30, click.getX());
            assertEquals(40, click.getY());
            return null;
        });
        waitSeconds(1f);
        run(() -> {
            assertNull(spawned[0].getParent());
            assertNull(spawned[1].getParent());
            assertEquals(1, group.getChildren().size, "the empty group of spawnBreak");
            // Only the directly spawned bluebreak effect has returned to this pool, leaving one
            // free.
            assertEquals(1, blue.getFree());
            StageActor again = blue.spawn(group, 0, 0);
            assertSame(spawned[0], again, "the pool hands the finished effect out again");
            assertFalse(again.isFinished());
            return null;
        });
    }

    @Test
    void shadeDrawsWithTheSharedRendererAndNoKindDrawsNothing() {
        start();
        ShapeRenderer renderer = mock(ShapeRenderer.class);
        Batch batch = mock(Batch.class), other = mock(Batch.class);
        run(() -> {
            ShapeRenderer shared = RenderUtils.getShapeRenderer();
            // Swaps a mock in for the shared renderer and restores it in finally, so later tests
            // draw with the real one.
            RenderUtils.shapeRenderer = renderer;
            try {
                ShapeActor shade = MainMenuStage.instance.backdrop; // alpha 0.7
                // The backdrop's alpha of 0.7 times the parent alpha of 0.5 gives the 0.35
                // verified below.
                shade.draw(batch, 0.5f);
                // A ShapeActor with no kind set must not touch its batch.
                new ShapeActor().draw(other, 1);
            } finally {
                RenderUtils.shapeRenderer = shared;
            }
            return null;
        });
        InOrder order = inOrder(batch, renderer);
        // The batch is ended before the shape renderer draws and begun again afterwards.
        order.verify(batch).end();
        order.verify(renderer).setColor(eq(0f, 1e-6f), eq(0f, 1e-6f), eq(0f, 1e-6f), eq(0.35f, 1e-6f));
        order.verify(renderer).begin(ShapeRenderer.ShapeType.Filled);
        order.verify(renderer).rect(anyFloat(), anyFloat(), anyFloat(), anyFloat());
        order.verify(renderer).end();
        order.verify(batch).begin();
        verifyNoInteractions(other);
    }

    @Test
    void dismissWithAndWithoutAHideAction() {
        start();
        BasePanel menu = MainMenuStage.instance;
        run(() -> {
            // The main menu stays attached while its hide action runs.
            menu.dismiss();
            assertNotNull(menu.getParent(), "the hide action runs first");
            BasePanel win = new WinPanelStage(Display.getLayer(Layer.ui));
            win.dismiss();
            assertNull(win.getParent(), "no hide action: removed at once");
            return null;
        });
        // 0.9 s is enough for the hide action to finish and remove the menu.
        waitSeconds(0.9f);
        run(() -> {
            assertNull(menu.getParent());
            assertEquals(0, menu.content.getColor().a, "the hide action ended");
            return null;
        });
    }

    /**
     * Records the last scale that ScaleToAction applied.
     */
    static class Scaled extends Actor implements ScalableActor {
        float scale;

        @Override
        public void applyScale(float scale) {
            this.scale = scale;
        }
    }

    @Test
    void scaleToAndTintAlongTheirDuration() {
        start();
        run(() -> {
            Scaled scaled = new Scaled();
            scaled.addAction(ScaleToAction.obtain(1, 1, 3));
            Actor tinted = new Actor();
            tinted.getColor().a = 0.5f;
            tinted.addAction(CustomActions.tint(0.2f, 1, 1));
            // Each row gives a step, the expected scale and the expected red. Steps reach 0.25,
            // 0.75 and 1.25 s. Scale runs linearly from 1 to 3 over 1 s, for example 1 + 2 × 0.25
            // = 1.5. Red runs from 0.2 to 1, for example 0.2 + 0.8 × 0.75 = 0.8. Both stop at
            // their end values.
            float[][] expected = {{0.25f, 1.5f, 0.4f}, {0.5f, 2.5f, 0.8f}, {0.5f, 3, 1}};
            for (float[] step : expected) {
                scaled.act(step[0]);
                tinted.act(step[0]);
                assertEquals(step[1], scaled.scale, 1e-5f);
                assertEquals(step[2], tinted.getColor().r, 1e-5f);
            }
            // The tint leaves alpha as it was.
            assertEquals(0.5f, tinted.getColor().a);
            assertFalse(scaled.hasActions());
            return null;
        });
    }
}

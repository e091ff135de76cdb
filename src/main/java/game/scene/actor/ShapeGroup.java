/*
 * Draws one primitive shape inside a scene2d group by switching from the sprite batch to the
 * shared ShapeRenderer while the child draws. The group owns a single ShapeActor child and
 * forwards colour and shape setup to it. configureShape is the call that makes the child visible,
 * as a filled or outlined rectangle at the given bounds. Each draw ends the batch, draws with
 * blending using the batch's matrices and the child's colour, then restarts the batch.
 */
package game.scene.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import game.scene.core.RenderUtils;

public class ShapeGroup extends Group {

    public ShapeActor shape;
    public ShapeGroup () {
        addActor(shape = new ShapeActor());
    }
    /**
     * The colour is forwarded to the child shape instead of being applied to the group.
     */
    @Override
    public void setColor (float r, float g, float b, float a) {
        shape.setColor(r, g, b, a);
    }

    @Override
    public void setColor (Color color) {
        shape.setColor(color);
    }
    public void configureShape(boolean filled, float x, float y, float width, float height) {
        ShapeActor.applyShape(shape, filled, x, y, width, height);
    }
    public static class ShapeActor extends Actor {
        /**
         * The only kind initShape assigns; the other case values in draw are reached only if
         * shapeKind is set directly.
         */
        private static final int RECTANGLE = 3;
        /**
         * Set to Line or Filled by initShape and passed to renderer.begin in draw.
         */
        public ShapeRenderer.ShapeType shapeType = null;

        /**
         * Stays -1 until a kind is set, and draw returns before drawing anything while it is
         * negative. initShape is the only place shown that sets it.
         */
        public int shapeKind = -1;

        @Override
        public void draw (Batch batch, float parentAlpha) {
            if (shapeKind < 0) return;

            ShapeRenderer renderer = RenderUtils.getShapeRenderer();

            // A Batch and a ShapeRenderer cannot both be drawing at once, so the batch is ended
            // here and begun again after renderer.end().
            batch.end();
            // enable blending
            Gdx.gl.glEnable(GL20.GL_BLEND);
            // Standard alpha blending, so a colour with alpha below 1 mixes with what is already
            // drawn.
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            // Copying both matrices puts the shape in the batch's coordinates, including any
            // parent transform.
            renderer.setProjectionMatrix(batch.getProjectionMatrix());
            renderer.setTransformMatrix(batch.getTransformMatrix());
            Color color = getColor();
            // Alpha is scaled by the parent's. For example, a colour alpha of 0.5 under a
            // parentAlpha of 0.4 gives 0.2.
            renderer.setColor(color.r, color.g, color.b, color.a * parentAlpha);

            renderer.begin(shapeType);

            float x = getX();
            float y = getY();
            float w = getWidth();
            float h = getHeight();
            // Cases 1, 2 and 5 read the public width and height fields, not w and h. Cases 6 and
            // 7 need vertices set. Any other kind draws no shape.
            switch (shapeKind) {
                case 0:
                    renderer.point(x, y, 0.0F);
                    break;
                case 1:
                    renderer.line(x, y, width, arcRadius);
                    break;
                case 2:
                    renderer.triangle(x, y, width, arcRadius, height, arcSpan);
                    break;
                case RECTANGLE:
                    // Uses the bounds that initShape stored through setBounds.
                    renderer.rect(x, y, w, h);
                    break;
                case 4:
                    renderer.circle(x, y, radius);
                    break;
                case 5:
                    renderer.curve(x, y, startX, endX, startY, endY, width, arcRadius, 1);
                    break;
                case 6:
                    renderer.polygon(vertices);
                    break;
                case 7:
                    renderer.polyline(vertices);
                    break;
                case 8:
                    renderer.ellipse(x, y, w, h);
                    break;
                case 9:
                    renderer.arc(x, y, radius, startX, endX);
                    break;
                case 10:
                    renderer.box(x, y, 0.0F, w, h, 0.0F);
                    break;
                case 11:
                    renderer.x(x, y, radius);
                    break;
                case 12:
                    renderer.cone(x, y, 0.0F, radius, h);
                    break;
            }

            renderer.end();

            // Restarts the batch so actors drawn after this one can still use it.
            batch.begin();
        }
        public static void applyShape(ShapeActor shape, boolean filled, float x, float y, float width, float height) {
            shape.initShape(filled,  x,  y, width, height);
        }

        public final void initShape(boolean filled, float x, float y, float width, float height) {
            shapeType = filled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line;
            shapeKind = RECTANGLE;
            this.setBounds(x, y, width, height);
        }
        /**
         * Read only by the draw cases other than 0, 3, 8 and 10, which use the actor's own
         * position and size instead.
         */
        public float radius, width, height, startX,startY, endX, endY, arcRadius, arcSpan;
        public float[] vertices;
    }
}

package game.scene.actor;

import c.a.a.h;
import c.a.a.t.u.t;
import c.a.a.x.a.e_2;

import game.scene.core.RenderUtils;

public class ShapeGroup extends e_2 {

    public ShapeActor shape;
    public ShapeGroup () {
        h1(shape = new ShapeActor());
    }
    /**
     * Bounds and colour are forwarded to the child shape instead of being applied to the group.
     */
    @Override
    public void I (float x, float y, float width, float height) {
        shape.I(x, y, width, height);
    }

    @Override
    public void t (c.a.a.t.b_2 color) {
        shape.t(color);
    }
    public void configureShape(boolean filled, float x, float y, float width, float height) {
        ShapeActor.applyShape(shape, filled, x, y, width, height);
    }
    public static class ShapeActor extends c.a.a.x.a.b_2 {
        private static final int RECTANGLE = 3;
        public t.a_2 shapeType = null;

        /**
         * Stays -1 until a kind is set, and d0 returns before drawing anything while it is
         * negative. initShape is the only place shown that sets it.
         */
        public int shapeKind = -1;

        @Override
        public void d0 (c.a.a.t.s.a_2 batch, float parentAlpha) {
            if (shapeKind < 0) return;

            t renderer = RenderUtils.getShapeRenderer();

            batch.j();
            // enable blending: GL_BLEND, GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA
            h.g.f(3042);
            h.g.h(770, 771);
            renderer.T(batch.k());
            renderer.E(batch.w());
            c.a.a.t.b_2 color = O();
            // The fourth colour component is scaled by parentAlpha, so a 0.8 value under a 0.5
            // parent draws at 0.4.
            renderer.I(color.J, color.K, color.L, color.M * parentAlpha);

            renderer.o(shapeType);

            float x = t0();
            float y = v0();
            float w = s0();
            float hh = i0();
            // Cases 1, 2 and 5 read the public width and height fields, not w and hh. Cases 6 and
            // 7 need vertices set. Any other kind draws no shape.
            switch (shapeKind) {
                case 0:
                    renderer.c0(x, y, 0.0F);
                    break;
                case 1:
                    renderer.Z(x, y, width, arcRadius);
                    break;
                case 2:
                    renderer.n0(x, y, width, arcRadius, height, arcSpan);
                    break;
                case RECTANGLE:
                    renderer.h0(x, y, w, hh);
                    break;
                case 4:
                    renderer.B(x, y, radius);
                    break;
                case 5:
                    renderer.V(x, y, startX, endX, startY, endY, width, arcRadius, 1);
                    break;
                case 6:
                    renderer.d0(vertices);
                    break;
                case 7:
                    renderer.f0(vertices);
                    break;
                case 8:
                    renderer.W(x, y, w, hh);
                    break;
                case 9:
                    renderer.g(x, y, radius, startX, endX);
                    break;
                case 10:
                    renderer.v(x, y, 0.0F, w, hh, 0.0F);
                    break;
                case 11:
                    renderer.o0(x, y, radius);
                    break;
                case 12:
                    renderer.P(x, y, 0.0F, radius, hh);
                    break;
            }

            renderer.j();

            batch.H();
        }
        public static void applyShape(ShapeActor shape, boolean filled, float x, float y, float width, float height) {
            shape.initShape(filled,  x,  y, width, height);
        }

        public final void initShape(boolean filled, float x, float y, float width, float height) {
            // Always makes a rectangle. Other kinds need shapeKind and the public fields set
            // directly.
            shapeType = filled ? t.a_2.Filled : t.a_2.Line;
            shapeKind = RECTANGLE;
            this.L0(x, y, width, height);
        }
        public float radius, width, height, startX,startY, endX, endY, arcRadius, arcSpan;
        public float[] vertices;
    }
}

// Stand-in short name for com.badlogic.gdx.graphics.glutils.ShapeRenderer.
package c.a.a.t.u;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;

public class t extends ShapeRenderer {
    /** ShapeRenderer.ShapeType under its short name. */
    public enum a_2 {
        Filled(ShapeType.Filled), Line(ShapeType.Line);

        public final ShapeType type;

        a_2(ShapeType type) { this.type = type; }
    }

    public void T(Matrix4 matrix) { setProjectionMatrix(matrix); }
    public void E(Matrix4 matrix) { setTransformMatrix(matrix); }
    public void I(float r, float g, float b, float a) { setColor(r, g, b, a); }
    public void o(a_2 type) { begin(type.type); }
    public void j() { end(); }
    public void c0(float x, float y, float z) { point(x, y, z); }
    public void Z(float x1, float y1, float x2, float y2) { line(x1, y1, x2, y2); }
    public void n0(float x1, float y1, float x2, float y2, float x3, float y3) { triangle(x1, y1, x2, y2, x3, y3); }
    public void h0(float x, float y, float width, float height) { rect(x, y, width, height); }
    public void B(float x, float y, float radius) { circle(x, y, radius); }
    public void V(float x1, float y1, float cx1, float cy1, float cx2, float cy2, float x2, float y2, int segments) {
        curve(x1, y1, cx1, cy1, cx2, cy2, x2, y2, segments);
    }
    public void d0(float[] vertices) { polygon(vertices); }
    public void f0(float[] vertices) { polyline(vertices); }
    public void W(float x, float y, float width, float height) { ellipse(x, y, width, height); }
    public void g(float x, float y, float radius, float start, float degrees) { arc(x, y, radius, start, degrees); }
    public void v(float x, float y, float z, float width, float height, float depth) { box(x, y, z, width, height, depth); }
    public void o0(float x, float y, float size) { x(x, y, size); }
    public void P(float x, float y, float z, float radius, float height) { cone(x, y, z, radius, height); }
}

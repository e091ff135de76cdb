// Stand-in for the short actor member names of libGDX's Actor, written once for every short actor class.
package c.a.a.x.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import c.a.a.v.m;

public interface ActorAliases {
    private Actor self() { return (Actor) this; }

    default boolean I0() { return self().remove(); }
    default boolean X(EventListener listener) { return self().addListener(listener); }
    default void V(Action action) { self().addAction(action); }
    default void Z() { self().clearActions(); }
    default void Y0(Touchable touchable) { self().setTouchable(touchable); }
    default void Z0(boolean visible) { self().setVisible(visible); }
    default float t0() { return self().getX(); }
    default float v0() { return self().getY(); }
    default float u0(int align) { return self().getX(align); }
    default float w0(int align) { return self().getY(align); }
    default void R0(float x, float y) { self().setPosition(x, y); }
    default void S0(float x, float y, int align) { self().setPosition(x, y, align); }
    default void b1(float x, int align) { self().setX(x, align); }
    default void c1(float y, int align) { self().setY(y, align); }
    default void E0(float x, float y) { self().moveBy(x, y); }
    default void W0(float width, float height) { self().setSize(width, height); }
    default float s0() { return self().getWidth(); }
    default float i0() { return self().getHeight(); }
    default void L0(float x, float y, float width, float height) { self().setBounds(x, y, width, height); }
    default void P0(int alignment) { self().setOrigin(alignment); }
    default void U0(float scale) { self().setScale(scale); }
    default void V0(float scaleX, float scaleY) { self().setScale(scaleX, scaleY); }
    default void I(float r, float g, float b, float a) { self().setColor(r, g, b, a); }
    default void t(c.a.a.t.b_2 color) { self().setColor(color); }
    default c.a.a.t.b_2 O() { return new c.a.a.t.b_2(self().getColor()); }
    default void d1(int index) { self().setZIndex(index); }
    default void g1() { self().toFront(); }

    /** localToStageCoordinates: fills and returns the same point. */
    default m D0(m point) {
        Vector2 stage = self().localToStageCoordinates(new Vector2(point.q, point.r));
        point.q = stage.x;
        point.r = stage.y;
        return point;
    }
}

// Stand-in short name for com.badlogic.gdx.Gdx: each field reads the real Gdx.* at call time.
package c.a.a;

import com.badlogic.gdx.Gdx;

public final class h {
    public static final c_2 a = new c_2();
    public static final Graphics b = new Graphics();
    public static final Input d = new Input();
    public static final GL g = new GL();

    public static final class Graphics {
        public int getWidth() { return Gdx.graphics.getWidth(); }
        public int getHeight() { return Gdx.graphics.getHeight(); }
    }

    public static final class Input {
        public void c(int milliseconds) { Gdx.input.vibrate(milliseconds); }
    }

    public static final class GL {
        public void f(int cap) { Gdx.gl.glEnable(cap); }
        public void h(int sfactor, int dfactor) { Gdx.gl.glBlendFunc(sfactor, dfactor); }
    }
}

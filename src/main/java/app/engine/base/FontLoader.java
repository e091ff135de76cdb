package app.engine.base;

import c.a.a.t.s.b_2;

import com.badlogic.gdx.Gdx;

public class FontLoader {
    public static b_2 load(String fileName) {
        return new b_2(Gdx.files.internal(fileName));
    }
}

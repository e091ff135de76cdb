package app.engine;

import c.a.a.t.s.l;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;

/** Loads each texture atlas once, by name, from the internal files. */
public class TextureLoader {
    public static final ObjectMap<String, l> atlases = new ObjectMap<>();

    public static l load(String name) {
        l atlas = atlases.get(name);
        if (atlas == null) atlases.put(name, atlas = new l(Gdx.files.internal(name + ".atlas")));
        return atlas;
    }
}

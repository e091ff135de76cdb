package app.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

/** Loads each texture atlas once, by name, from the internal files. */
public class TextureLoader {
    public static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<>();

    public static TextureAtlas load(String name) {
        TextureAtlas atlas = atlases.get(name);
        if (atlas == null) atlases.put(name, atlas = new TextureAtlas(Gdx.files.internal(name + ".atlas")));
        return atlas;
    }
}

// Stand-in short name for com.badlogic.gdx.graphics.g2d.TextureAtlas: regions come back as m.
package c.a.a.t.s;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

public class l extends TextureAtlas {
    private final ObjectMap<String, m> regions = new ObjectMap<>();

    public l(FileHandle packFile) { super(packFile); }

    @Override
    public m findRegion(String name) {
        m region = regions.get(name);
        if (region == null) {
            AtlasRegion found = super.findRegion(name);
            if (found == null) return null;
            regions.put(name, region = new m(found));
        }
        return region;
    }

    public m h(String name) { return findRegion(name); }
}

// Stand-in short name for com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion.
package c.a.a.t.s;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class m extends AtlasRegion {
    public m(AtlasRegion region) { super(region); }

    public int c() { return getRegionWidth(); }
    public int b() { return getRegionHeight(); }
}

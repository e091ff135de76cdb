// Stand-in short name for com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable.
package c.a.a.x.a.l;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import c.a.a.t.s.m;

public class k extends TextureRegionDrawable {
    public k(m region) { super(region); }

    public m d() { return (m) getRegion(); }
}

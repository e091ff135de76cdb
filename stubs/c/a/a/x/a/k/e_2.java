// Stand-in short name for com.badlogic.gdx.scenes.scene2d.ui.Image.
package c.a.a.x.a.k;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import c.a.a.x.a.ActorAliases;

public class e_2 extends Image implements ActorAliases {
    public e_2(TextureRegion region) { super(region); }

    public void j1(Drawable drawable) { setDrawable(drawable); }
    public float i1() { return getRight(); }
}

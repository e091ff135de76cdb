package app.engine.actors;

import c.a.a.x.a.k.e_2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageActor extends e_2 {
    public ImageActor(TextureRegion region) {
        super(region);
    }
}

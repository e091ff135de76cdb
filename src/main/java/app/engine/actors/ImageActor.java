/*
 * Puts one texture region on a stage as a scene2d Image actor.
 */
package app.engine.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageActor extends Image {
    public ImageActor(TextureRegion region) {
        super(region);
    }
}

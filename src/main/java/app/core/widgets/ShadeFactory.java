/*
 * Makes screen-sized dim overlays and resizes actors by a factor.
 */
package app.core.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

import game.scene.actor.ShapeGroup.ShapeActor;

public class ShadeFactory {
    // screen-sized, translucent black rectangle centred on the origin
    public static ShapeActor createShade() {
        ShapeActor shade = new ShapeActor();
        // Width and height are ints, so the halves truncate: a 1081-pixel width starts at -540.
        shade.initShape(true,
            -Gdx.graphics.getWidth() / 2,
            -Gdx.graphics.getHeight() / 2,
            Gdx.graphics.getWidth(),
            Gdx.graphics.getHeight()
        );
        shade.setColor(
            0,
            0,
            0,
            0.7f
        );
        shade.setScale(3);
        return shade;
    }

    /**
     * Multiplies both sides by scale, so 200×100 at 1.5 becomes 300×150.
     */
    public static void resizeRelative(Actor actor, float scale) {
        actor.setSize(
            actor.getWidth() * scale,
            actor.getHeight() * scale
        );
    }
}

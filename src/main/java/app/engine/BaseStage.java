package app.engine;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group that a screen part builds itself in. */
public class BaseStage extends Group {
}

/*
 * Builds the tutorial stage and attaches it to the given parent. It places a `BoardScreen` and a
 * full-screen background, slides in two lines of instructions, and loops a hand animation that
 * drags between two points. The static `instance` lets the board call `shake` when a line
 * explodes.
 */
package app.board.screen;

import app.core.Assets;
import app.core.widgets.ShadeFactory;
import app.core.widgets.UiFactory;
import app.engine.BaseStage;
import app.engine.Display;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class MenuScreen extends BaseStage {
    public static MenuScreen instance;
    public BoardScreen board;
    public Image finger;

    public MenuScreen(Group parent) {
        instance = this;
        parent.addActor(this);

        // Added before the background, but the background's `setZIndex(0)` below then moves it
        // under the board.
        board = new BoardScreen();
        addActor(board);

        final Image background;
        background = new Image(Piece.assets.findRegion("backgroundmenu"));
        addActor(background);

        ShadeFactory.resizeRelative(background, 1f);
        background.setSize(Display.width(), Display.height());
        background.setPosition(0, 0f, Align.center);
        background.setOrigin(Align.center);
        // Sends the background to the bottom of the stage so the board and labels added later draw
        // over it.
        background.setZIndex(0);

        final Label tutorialTitle;
        tutorialTitle = UiFactory.createLabel("TUTORIAL", Assets.goldFont);
        addActor(tutorialTitle);
        tutorialTitle.setOrigin(Align.center);
        tutorialTitle.setFontScale(1.1f);
        tutorialTitle.setPosition(-20, Display.height() / 2 - 140, Align.center);

        final Label tutorialTextLine;
        tutorialTextLine = UiFactory.createLabel("FORM A LINE FROM AT LEAST 5 SAME", Assets.normalFont);
        addActor(tutorialTextLine);
        tutorialTextLine.setFontScale(0.8f, 0.8f);
        // The two instruction lines start 700 units to the left and right, wait 0.5 seconds, then
        // slide to x 0 over one second, 50 units apart vertically.
        tutorialTextLine.setPosition(-700, Display.height() / 2 - 200, Align.top);
        tutorialTextLine.setOrigin(Align.center);
        tutorialTextLine.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveToAligned(0, Display.height() / 2 - 200, Align.top, 1f)));

        final Label tutorialTextline2;
        tutorialTextline2 = UiFactory.createLabel("COLOR BALLS TO MAKE THEM EXPLODE", Assets.normalFont);
        addActor(tutorialTextline2);

        tutorialTextline2.setFontScale(0.8f, 0.8f);
        tutorialTextline2.setPosition(700, Display.height() / 2 - 250, Align.top);
        tutorialTextline2.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveToAligned(0, Display.height() / 2 - 250, Align.top, 1f)));
        tutorialTextline2.setOrigin(Align.center);

        finger = new Image(Piece.assets.findRegion("finger"));
        addActor(finger);
        ShadeFactory.resizeRelative(finger, 0.95f);
        finger.setPosition(-135, -240, Align.center);
        // One loop lasts 3.8 seconds: press at (-135, -240), move to (185, 70) over one second,
        // press, pause, then return over one second.
        finger.addAction(Actions.forever(Actions.sequence(Actions.delay(0.5f), Actions.scaleTo(1.1f, 1.1f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f), Actions.moveToAligned(185, 70, Align.center, 1f), Actions.scaleTo(1.1f, 1.1f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f), Actions.delay(0.5f), Actions.moveToAligned(-135, -240, Align.center, 1f))));
        // With touch disabled, the hand never catches taps meant for the board cells under it.
        finger.setTouchable(Touchable.disabled);
    }

    /**
     * The offsets add to zero, so the stage ends where it began after six one-second moves.
     */
    public void shake() {
        addAction(Actions.sequence(
                Actions.moveBy(-5, 0f, 1),
                Actions.moveBy(5, 0f, 1),
                Actions.moveBy(-3, 0f, 1),
                Actions.moveBy(3, 0f, 1),
                Actions.moveBy(-1, 0f, 1),
                Actions.moveBy(1, 0f, 1)
        ));
    }
}

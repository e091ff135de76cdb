/*
 * Builds the win overlay: it dims the inherited backdrop to 75 % alpha, pops in a "GREAT!" label,
 * and shows a play button that pops in and then bobs forever. Building the panel stores it in the
 * static instance. Pressing play shows the main menu's break effect again, so
 * MainMenuStage.instance must exist, and then switches to the continue screen. Showing always uses
 * ActionFactory.fadeOutIn, whatever action is passed in.
 */
package app.menus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.GameApp;
import app.board.screen.Piece;
import app.core.Assets;
import app.core.PressTrackingListener;
import app.core.widgets.ActionFactory;
import app.core.widgets.BasePanel;
import app.core.widgets.UiFactory;
import app.engine.Display;
import app.engine.SoundPlayer;

public class WinPanelStage extends BasePanel
{
    public static WinPanelStage instance;
    public Button playButton;

    public WinPanelStage(Group root)
    {
        super(root);
        WinPanelStage.instance = this;

        // The backdrop comes from BasePanel; at 0.75 alpha the game stays faintly visible behind
        // it.
        backdrop.addAction(Actions.alpha(0.75f));

        Image board = new Image(Piece.assets.findRegion("board"));
        board.setScale(0.85f, 0.85f);
        board.setPosition(0, 0, Align.center);
        board.setOrigin(Align.center);

        board.addAction(Actions.sequence(
                Actions.scaleTo(0f, 0f, 0.01f),
                Actions.scaleTo(0.85f, 0.85f, 0.25f)));

        // Great string
        Group group = new Group();
        addActor(group);

        Label great = UiFactory.createLabel("GREAT!", Assets.goldFont);
        // The group is sized to the label so its center origin scales the text about its middle.
        group.setSize(great.getWidth(), great.getHeight());
        group.addActor(great);

        group.setOrigin(Align.center);
        // The group's center sits 35 units left of center and 550 below the top edge, and it pops
        // to 1.6× over 0.25 s.
        group.setPosition(-35, Display.height() / 2 - 550, Align.center);

        group.addAction(Actions.sequence(
                Actions.scaleTo(0f, 0f, 0.01f),
                Actions.scaleTo(1.6f, 1.6f, 0.25f)));

        // Play button //
        addActor(playButton = UiFactory.createButton(Piece.assets.findRegion("btn_play")));

        playButton.setScale(0.8f, 0.8f);
        // great.getY() is the label's y inside its group, not the group's position on the panel.
        playButton.setPosition(0, great.getY() - 100, Align.center);
        playButton.setOrigin(Align.center);

        // Pops in to 0.8 over 0.25 s, then loops forever: a 0.3 s move to 100 below that y and a
        // 0.5 s move to 110 below it.
        playButton.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.01f),
                Actions.scaleTo(0.8f, 0.8f, 0.25f),
                Actions.forever(Actions.sequence(
                        Actions.moveToAligned(0, great.getY() - 100, Align.center, 0.3f),
                        Actions.moveToAligned(0, great.getY() - 110, Align.center, 0.50f)))));

        playButton.addListener(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                MainMenuStage.instance.breakEffect.setVisible(true);

                SoundPlayer.play("click.mp3");

                GameApp.instance.setScreen(GameApp.continueScreen());
            }
        });
    }

    @Override
    public void setShowAction(SequenceAction action)
    {
        super.setShowAction(ActionFactory.fadeOutIn());
    }
}

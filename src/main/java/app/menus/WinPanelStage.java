package app.menus;

import c.a.a.x.a.j.k;
import c.a.a.x.a.k.a_2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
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

/**
 * Win panel with a "GREAT!" label and a play button that switches to GameApp.continueScreen().
 */
public class WinPanelStage extends BasePanel
{
    public static WinPanelStage instance;
    public a_2 playButton;

    public WinPanelStage(Group root)
    {
        super(root);
        WinPanelStage.instance = this;

        backdrop.V(Actions.alpha(0.75f));

        c.a.a.x.a.k.e_2 board = new c.a.a.x.a.k.e_2(Piece.assets.h("board"));
        board.V0(0.85f, 0.85f);
        board.S0(0, 0, Align.center);
        board.P0(Align.center);

        board.V(Actions.sequence(
                Actions.scaleTo(0f, 0f, 0.01f),
                Actions.scaleTo(0.85f, 0.85f, 0.25f)));

        // Great string
        c.a.a.x.a.e_2 group = new c.a.a.x.a.e_2();
        h1(group);

        c.a.a.x.a.k.h great = UiFactory.createLabel("GREAT!", Assets.goldFont);
        group.W0(great.s0(), great.i0());
        group.h1(great);

        group.P0(Align.center);
        group.S0(-35, Display.height() / 2 - 550, Align.center);

        group.V(Actions.sequence(
                Actions.scaleTo(0f, 0f, 0.01f),
                Actions.scaleTo(1.6f, 1.6f, 0.25f)));

        // Play button //
        h1(playButton = UiFactory.createButton(Piece.assets.h("btn_play")));

        playButton.V0(0.8f, 0.8f);
        playButton.S0(0, great.v0() - 100, Align.center);
        playButton.P0(Align.center);

        playButton.V(Actions.sequence(Actions.scaleTo(0f, 0f, 0.01f),
                Actions.scaleTo(0.8f, 0.8f, 0.25f),
                Actions.forever(Actions.sequence(
                        Actions.moveToAligned(0, great.v0() - 100, Align.center, 0.3f),
                        Actions.moveToAligned(0, great.v0() - 110, Align.center, 0.50f)))));

        playButton.X(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                // MainMenuStage must be built first, since its instance and breakEffect are
                // dereferenced here.
                MainMenuStage.instance.breakEffect.Z0(true);

                SoundPlayer.play("click.mp3");

                // The screen switch comes last, after the effect and sound calls.
                GameApp.instance.setScreen(GameApp.continueScreen());
            }
        });
    }


    @Override
    public void setShowAction(k action)
    {
        // The argument is ignored; showing always uses ActionFactory.fadeOutIn().
        super.setShowAction(ActionFactory.fadeOutIn());
    }
}

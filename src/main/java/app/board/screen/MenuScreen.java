package app.board.screen;

import app.core.Assets;
import app.core.widgets.ShadeFactory;
import app.core.widgets.UiFactory;
import app.engine.BaseStage;
import app.engine.Display;

import c.a.a.x.a.b_2;
import c.a.a.x.a.e_2;
import c.a.a.x.a.j.a_2;
import c.a.a.x.a.k.h;

public class MenuScreen extends BaseStage {
    public static MenuScreen instance;
    public BoardScreen board;
    public c.a.a.x.a.k.e_2 finger;

    /**
     * BoardScreen uses instance for shake, so it must be set before any match explodes. The board
     * is built here, which guarantees that order.
     */
    public MenuScreen(e_2 parent) {
        instance = this;
        parent.h1(this);

        board = new BoardScreen();
        h1(board);

        final c.a.a.x.a.k.e_2 background;
        background = new c.a.a.x.a.k.e_2(Piece.assets.h("backgroundmenu"));
        h1(background);

        ShadeFactory.resizeRelative(background, 1f);
        background.W0(Display.width(), Display.height());
        background.S0(0, 0f, 1);
        background.P0(1);
        background.d1(0);

        final h tutorialTitle;
        tutorialTitle = UiFactory.createLabel("TUTORIAL", Assets.goldFont);
        h1(tutorialTitle);
        tutorialTitle.P0(1);
        tutorialTitle.m1(1.1f);
        tutorialTitle.S0(-20, Display.height() / 2 - 140, 1);

        final h tutorialTextLine;
        tutorialTextLine = UiFactory.createLabel("FORM A LINE FROM AT LEAST 5 SAME", Assets.normalFont);
        h1(tutorialTextLine);
        tutorialTextLine.n1(0.8f, 0.8f);
        tutorialTextLine.S0(-700, Display.height() / 2 - 200, 2);
        tutorialTextLine.P0(1);
        tutorialTextLine.V(a_2.w(a_2.g(0.5f), a_2.o(0, Display.height() / 2 - 200, 2, 1f)));

        final h tutorialTextline2;
        tutorialTextline2 = UiFactory.createLabel("COLOR BALLS TO MAKE THEM EXPLODE", Assets.normalFont);
        h1(tutorialTextline2);

        tutorialTextline2.n1(0.8f, 0.8f);
        tutorialTextline2.S0(700, Display.height() / 2 - 250, 2);
        tutorialTextline2.V(a_2.w(a_2.g(0.5f), a_2.o(0, Display.height() / 2 - 250, 2, 1f)));
        tutorialTextline2.P0(1);

        finger = new c.a.a.x.a.k.e_2(Piece.assets.h("finger"));
        h1(finger);
        ShadeFactory.resizeRelative(finger, 0.95f);
        finger.S0(-135, -240, 1);
        // The first and last positions in this sequence are both (-135, -240), matching the
        // initial placement, so each repetition starts where the previous one ended.
        finger.V(a_2.k(a_2.y(a_2.g(0.5f), a_2.t(1.1f, 1.1f, 0.2f), a_2.t(1.0f, 1.0f, 0.2f), a_2.o(185, 70, 1, 1f), a_2.t(1.1f, 1.1f, 0.2f), a_2.t(1.0f, 1.0f, 0.2f), a_2.g(0.5f), a_2.o(-135, -240, 1, 1f))));
        finger.Y0(c.a.a.x.a.i.disabled);
    }

    /**
     * The offsets come in opposite pairs of shrinking size: -5, 5, -3, 3, -1, 1. They sum to zero.
     */
    public void shake() {
        V(a_2.y(
                a_2.n(-5, 0f, 1),
                a_2.n(5, 0f, 1),
                a_2.n(-3, 0f, 1),
                a_2.n(3, 0f, 1),
                a_2.n(-1, 0f, 1),
                a_2.n(1, 0f, 1)
        ));
    }
}

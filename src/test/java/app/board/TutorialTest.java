/*
 * Opens the tutorial from the main menu and plays it to the win panel. The tutorial board is
 * seeded with five same-colour big balls, at (1, 1) and down column 5 from row 1 to row 4. Only
 * selecting (1, 1) and tapping (5, 5) moves anything, and that walk completes column 5 as a line
 * of five. Helpers read the occupied cells, particle effects by pool and labels by text, and the
 * tests check them at fixed waits. The last test presses Play on the win panel and expects a new
 * menu screen.
 */
package app.board;

import static app.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.GameApp;
import app.board.screen.*;
import app.engine.*;
import app.engine.particles.ParticleSystem;
import app.menus.*;
import game.board.Board;
import game.scene.effect.EffectInstance;
import game.scene.stage.StageActor;

class TutorialTest {
    /**
     * Cells as "row,column", the same form occupied() returns.
     */
    static final Set<String> SEEDED = Set.of("1,1", "1,5", "2,5", "3,5", "4,5");

    /** Starts a game, presses Tutorial on the main menu and lets the menu fade out. */
    static MenuScreen openTutorial() {
        start();
        // 1.8 s lets the main menu settle before it is tapped.
        waitSeconds(1.8f);
        // The Tutorial button is taken to be the first Group in the menu content whose first child
        // is a Button, so this depends on child order.
        for (Actor a : MainMenuStage.instance.content.getChildren())
            if (a instanceof Group g && g.hasChildren() && g.getChildren().first() instanceof Button) { tap(a); break; }
        // Waits out the menu fade so the tutorial is in place.
        waitSeconds(0.9f);
        return run(() -> MenuScreen.instance);
    }

    static Set<String> occupied() {
        return run(() -> {
            Set<String> cells = new HashSet<>();
            for (int r = 0; r < 9; r++)
                for (int c = 0; c < 9; c++)
                    if (Board.instance.cells[r][c] != null) cells.add(r + "," + c);
            return cells;
        });
    }

    /** The effects of the named particle system in the group. */
    static List<StageActor> effects(Group group, String name) {
        List<StageActor> found = new ArrayList<>();
        for (Actor a : group.getChildren())
            if (a instanceof StageActor s && ((EffectInstance) s.getEffect()).pool == ParticleSystem.get(name)) found.add(s);
        return found;
    }

    static Label label(Group group, String text) {
        for (Actor a : group.getChildren())
            if (a instanceof Label l && l.getText().toString().equals(text)) return l;
        return null;
    }

    @Test
    void tutorialShowsTheSeededLayout() {
        MenuScreen tutorial = openTutorial();
        waitSeconds(1.2f);
        run(() -> {
            // Everything here runs on the game thread in a single run.
            assertSame(Display.getLayer(Layer.sprite), tutorial.getParent());
            assertNotNull(label(tutorial, "TUTORIAL"));
            // After 1.2 s both instruction lines have slid to a centre x of 0, within half a unit.
            for (String line : new String[] {"FORM A LINE FROM AT LEAST 5 SAME", "COLOR BALLS TO MAKE THEM EXPLODE"})
                assertEquals(0, label(tutorial, line).getX(Align.center), 0.5f, line + " slid in");
            // The finger's first action repeats forever.
            assertEquals(RepeatAction.FOREVER, ((RepeatAction) tutorial.finger.getActions().first()).getCount());
            Piece first = Board.instance.cells[1][1].piece;
            for (int r = 0; r < 9; r++)
                for (int c = 0; c < 9; c++) {
                    if (Board.instance.cells[r][c] == null) continue;
                    Piece p = Board.instance.cells[r][c].piece;
                    assertEquals(region(first.image), region(p.image), "one colour");
                    assertTrue(region(p.image).startsWith("big"));
                    // Each ball's x is its cell's centre x plus 3.
                    assertEquals(tutorial.board.cells[r][c].getX(Align.center) + 3, p.getX(), 0.01f);
                }
            return null;
        });
        assertEquals(SEEDED, occupied());
    }

    @Test
    void aTapAnywhereButFiveFiveMovesNothing() {
        MenuScreen tutorial = openTutorial();
        BoardScreen board = tutorial.board;
        Piece ball = run(() -> Board.instance.cells[1][1].piece);
        float x = ball.getX(), y = ball.getY();
        // Selects the ball, then taps three cells that are not (5, 5). After 0.6 s no ball has
        // left its cell and the selected one has not moved.
        tap(ball);
        tap(board.cells[5][4]); // another column
        tap(board.cells[0][5]); // row 0
        tap(board.cells[6][5]); // row 6
        waitSeconds(0.6f);
        assertEquals(SEEDED, occupied());
        assertEquals(x, ball.getX());
        assertEquals(y, ball.getY());
    }

    /** Selects the ball at (1,1) and taps (5,5). */
    static void selectAndWalk(MenuScreen tutorial) {
        tap(run(() -> Board.instance.cells[1][1].piece));
        float g = 1;
        // The wait sits in the loop update, so six samples of the target's green channel are taken
        // 0.07 s apart. A minimum below 1 means the cell blinks.
        for (int i = 0; i < 6; i++, waitSeconds(0.07f)) g = Math.min(g, run(() -> tutorial.board.cells[5][5].getColor().g));
        assertTrue(g < 1, "cell (5,5) blinks");
        assertTrue(run(() -> tutorial.finger.getColor().a) < 1, "the finger fades");
        tap(tutorial.board.cells[5][5]);
    }

    @Test
    void theLineOfFiveWins() {
        MenuScreen tutorial = openTutorial();
        BoardScreen board = tutorial.board;
        selectAndWalk(tutorial);
        waitSeconds(0.65f);
        run(() -> { // the ball walked to (5,5), its trail keeping off the balls of column 5
            List<StageActor> trail = effects(board, "click_purple");
            // A shortest walk from (1, 1) to (5, 5) spans 4 rows and 4 columns, which leaves nine
            // trail marks.
            assertEquals(9, trail.size());
            // No trail mark sits on the centre of the column-5 cells in rows 1 to 4, where the
            // other balls are.
            for (StageActor t : trail)
                for (int r = 1; r < 5; r++)
                    assertFalse(t.getX() == board.cells[r][5].getX(Align.center) && t.getY() == board.cells[r][5].getY(Align.center));
            StageActor last = trail.get(8);
            assertEquals(board.cells[5][5].getX(Align.center), last.getX());
            assertEquals(board.cells[5][5].getY(Align.center), last.getY());
            return null;
        });
        waitSeconds(0.5f);
        // The five balls make the line and all of them are gone.
        assertEquals(Set.of(), occupied());
        run(() -> { // the five balls exploded, the screen shakes, no panel yet
            assertEquals(5, effects(board, "violetbreak").size());
            assertEquals(0, board.pieceGroup.getChildren().size);
            // A non-zero x on the tutorial shows the screen shaking.
            assertNotEquals(0, tutorial.getX());
            assertFalse(Display.getLayer(Layer.ui).getChildren().contains(WinPanelStage.instance, true), "no panel yet");
            return null;
        });
        // The win panel appears only after this extra 1.2 s.
        waitSeconds(1.2f);
        run(() -> {
            WinPanelStage panel = WinPanelStage.instance;
            assertSame(Display.getLayer(Layer.ui), panel.getParent());
            assertNotNull(label((Group) panel.content.getChildren().get(0), "GREAT!"));
            return null;
        });
        assertEquals(1, heard("win.mp3"));
        assertEquals(1, heard("applause.mp3"));
        // Exactly one of the three pop sounds plays.
        assertEquals(1, heard("pop.mp3") + heard("pop_2.mp3") + heard("pop_3.mp3"));
    }

    @Test
    void playOnTheWinPanelReturnsToAFreshMenu() {
        MenuScreen tutorial = openTutorial();
        selectAndWalk(tutorial);
        // 2.4 s covers the walk, the explosion and the win panel's arrival.
        waitSeconds(2.4f);
        Object before = run(() -> GameApp.instance.getScreen());
        tap(WinPanelStage.instance.playButton);
        run(() -> {
            Object screen = GameApp.instance.getScreen();
            // The fully qualified MenuScreen is the app's menu screen, a separate type from the
            // tutorial's MenuScreen.
            assertInstanceOf(app.screens.MenuScreen.class, screen);
            assertNotSame(before, screen);
            assertSame(Display.getLayer(Layer.ui), MainMenuStage.instance.getParent());
            return null;
        });
    }
}

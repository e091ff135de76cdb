/*
 * Drives a full game through its scene graph and checks what the player sees and hears. It covers
 * pressing Play, the starting board, selecting a ball, walking a path, growing and spawning balls,
 * clearing lines and saving a new best score. The static helpers share the board and the game
 * singletons. They rebuild the board cell by cell (board, lineOfFive), then read positions, atlas
 * regions, touch states and pop-ups back through run. The tests move with waitSeconds and judge
 * each animation by its state at set moments.
 */
package app.board;

import static app.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.util.*;
import java.util.List;

import org.junit.jupiter.api.*;

import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.ui.*;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

import app.GameApp;
import app.board.screen.*;
import app.core.Prefs;
import app.engine.*;
import app.menus.MainMenuStage;
import game.board.Board;
import game.board.Cell;

/** Plays the game through its stage, one test per job. */
class PlayTest {
    /**
     * Atlas region for each ball value: a ball of value v shows COLOURS[v - 1], so values run 1 to
     * 7.
     */
    static final String[] COLOURS = {"bigblue", "biggreen", "bigpink", "bigpurple", "bigred", "bigorange", "bigturqoise"};
    /** Empties the board, then puts balls, four ints each: value, row, column, big (1) or small (0), as initBoard does. */
    static void board(int... b) {
        // Builds inside run, the way every helper here touches game objects. Existing balls are
        // removed from the stage and their cells nulled first, so earlier pieces leave no actors
        // behind.
        run(() -> {
            Cell[][] cells = Board.instance.cells;
            for (Cell[] row : cells) for (int c = 0; c < 9; c++) if (row[c] != null) { row[c].piece.remove(); row[c] = null; }
            for (int k = 0; k < b.length; k += 4) {
                // Example: the group 2, 4, 0, 1 puts a big ("blue2") ball of value 2 at row 4,
                // column 0. A last int of 0 makes a small ("blue") one.
                Cell cell = cells[b[k + 1]][b[k + 2]] = BoardManager.instance.createBlock(b[k + 3] == 1 ? "blue2" : "blue", b[k], b[k + 1], b[k + 2]);
                if (b[k + 3] == 1) cell.piece.moveToBigGreen(); else cell.piece.placeAtSmallGreen();
                // Each tile is snapped as its ball is placed. Tile positions are reset only once,
                // after every ball is in.
                GameBoard.instance.snapTileToCell(b[k + 1], b[k + 2]);
            }
            GameBoard.instance.resetTilePositions();
            return null;
        });
    }

    /**
     * Returns null for an empty cell, which several asserts rely on.
     */
    static Cell cell(int row, int col) { return run(() -> Board.instance.cells[row][col]); }
    static List<Cell> balls() { return run(() -> { List<Cell> l = new ArrayList<>(); for (Cell[] r : Board.instance.cells) for (Cell c : r) if (c != null) l.add(c); return l; }); }
    /**
     * Reads the tile array directly, outside run.
     */
    static Actor tile(int row, int col) { return GameBoard.instance.tiles[row][col]; }
    /** Moves a ball into the gap of a row of four; returns a ball of that row. */
    static Piece lineOfFive() {
        // Four big value-2 balls fill row 4 at columns 0, 1, 3 and 4, and a fifth sits at (5, 2).
        // Moving it to (4, 2) completes row 4 across columns 0 to 4. The ball from (4, 0) is
        // returned so a caller can check that it was removed.
        board(2, 4, 0, 1, 2, 4, 1, 1, 2, 4, 3, 1, 2, 4, 4, 1, 2, 5, 2, 1);
        Piece end = cell(4, 0).piece;
        move(cell(5, 2).piece, 4, 2);
        return end;
    }

    /**
     * Centre coordinates are rounded, so two actors count as at one place despite sub-pixel
     * differences.
     */
    static String pos(Actor a) { return run(() -> Math.round(a.getX(Align.center)) + "," + Math.round(a.getY(Align.center))); }

    /** The images among {@code names} shown in the group (word pop-ups, banners). */
    static List<String> shown(Group g, String... names) {
        // Keeps the group's child order and repeats a name once for each child showing it, so a
        // size of 1 means exactly one such image.
        return run(() -> { List<String> l = new ArrayList<>(); for (Actor a : g.getChildren()) if (List.of(names).contains(region(a))) l.add(region(a)); return l; });
    }

    static boolean bobs(Piece p) {
        Set<Float> ys = new HashSet<>();
        // Four samples of the centre y, each followed by a 0.05 s wait. Any two differing values
        // mean the ball is moving up and down.
        for (int k = 0; k < 4; k++) { ys.add(run(() -> p.image.getY(Align.center))); waitSeconds(0.05f); }
        return ys.size() > 1;
    }

    static boolean popUp(String text) {
        // A pop-up is a Group on the game screen whose first child is a Label with exactly this
        // text.
        return run(() -> GameScreen.instance.getChildren().select(a -> a instanceof Group g && g.getChildren().size > 0 && g.getChildren().first() instanceof Label l && l.getText().toString().equals(text)).iterator().hasNext());
    }

    static String lock() {
        GameBoard g = GameBoard.instance;
        // Concatenates the Touchable states of the piece layer, board layer and pause panel.
        // "disabled" three times means all input is locked.
        return run(() -> "" + g.pieceLayer.getTouchable() + g.boardLayer.getTouchable() + GameScreen.instance.pausePanel.getTouchable());
    }

    @Test
    void playShowsTheBoardLocksInputAndStartsTheClock() {
        start();
        pressPlay();
        assertTrue(run(() -> GameScreen.instance.isVisible()));
        assertEquals(List.of("start"), shown(Display.getLayer(Layer.ui), "start"));
        verify(platform()).startLevel(GameApp.gameNumber);
        // Input is locked at once and still locked after 1 s. By 1.8 s all three layers take
        // touches again.
        assertEquals("disabled".repeat(3), lock());
        waitSeconds(1f);
        assertEquals("disabled".repeat(3), lock());
        waitSeconds(0.8f);
        assertEquals("enabled".repeat(3), lock());
        assertNull(run(() -> MainMenuStage.instance.getStage()), "the menu is gone");
        // The clock reads 00:00:01 or 00:00:02, so it has started but only just.
        assertTrue(text(GameScreen.instance.timerLabel).matches("00:00:0[12]"));
    }

    @Test
    void theBoardStartsWithFiveBigThreeSmallBallsAndTheHeader() {
        // The best score is stored before the game starts, so the header reads it from the
        // preferences.
        run(() -> { Prefs.putInt("BESTSCORE1", 37); return null; });
        startGame();
        int big = 0;
        for (Cell cell : balls()) {
            if (cell.piece.isBlue2()) big++;
            assertEquals(COLOURS[cell.value - 1], region(cell.piece.image));
            // Every ball sits centred on the tile of its own row and column.
            assertEquals(pos(tile(cell.row, cell.column)), pos(cell.piece));
        }
        assertEquals(5, big);
        assertEquals(8, balls().size());
        GameScreen screen = GameScreen.instance;
        assertEquals("0", text(screen.scoreLabel));
        assertEquals("37", text(screen.bestScoreLabel));
        Array<Piece> previews = run(() -> BoardManager.instance.previews);
        // The three previews follow nextValues in order and live in the next-ball panel.
        for (int k = 0; k < 3; k++) assertEquals(COLOURS[BoardManager.instance.nextValues.get(k) - 1], region(previews.get(k).image));
        for (Piece p : previews) assertSame(screen.nextBallPanel, p.getParent());
    }

    @Test
    void pressingABigBallSelectsItAndSmallBallsCannotBeSelected() {
        startGame();
        List<Piece> big = new ArrayList<>(), small = new ArrayList<>();
        for (Cell c : balls()) (c.piece.isBlue2() ? big : small).add(c.piece);
        Piece a = big.get(0), b = big.get(1);
        tap(small.get(0));
        // A small ball gives no selection. Piece.lastBlue is the static field holding the selected
        // ball.
        assertNull(Piece.lastBlue);
        tap(a);
        assertSame(a, Piece.lastBlue);
        assertEquals(1, heard("put.mp3"));
        assertTrue(bobs(a));
        tap(b);
        assertSame(b, Piece.lastBlue);
        assertEquals(2, heard("put.mp3"));
        assertTrue(bobs(b));
        // Selecting a second ball stops the first one's bobbing.
        assertFalse(bobs(a));
    }

    @Test
    void theSelectedBallWalksAFreePathAndAShiftedSmallBallComesBack() {
        startGame();
        // Big 1 at (0, 0), big 5 at (0, 4), small 2 at (0, 8), big 3 at (7, 8) and big 4 at (8,
        // 7). Those last two wall in (8, 8), so the first move has no path.
        board(1, 0, 0, 1, 5, 0, 4, 1, 2, 0, 8, 0, 3, 7, 8, 1, 4, 8, 7, 1);
        Piece ball = cell(0, 0).piece;
        String start = pos(ball);
        move(cell(0, 0).piece, 8, 8);
        // The failed move plays blockmove.mp3 and shakes the board, and the ball stays put.
        assertEquals(1, heard("blockmove.mp3"));
        waitSeconds(0.3f);
        assertNotEquals(0f, run(() -> GameBoard.instance.getX()), "the board shakes");
        assertSame(ball, cell(0, 0).piece);
        assertEquals(start, pos(ball));

        float row1 = tile(1, 0).getX(Align.center);
        // Filled on the game thread and read here, hence the synchronized set.
        Set<String> seen = Collections.synchronizedSet(new TreeSet<>()); // what the frames of the walk show
        // The action returns false, so it keeps recording every frame of the walk.
        run(() -> { GameBoard.instance.addAction(new Action() {
            public boolean act(float d) {
                // c from 0 to 17 covers rows 0 and 1. A tile wider than 0.9 of its scale counts as
                // pulsing.
                for (int c = 0; c < 18; c++) if (tile(c / 9, c % 9).getScaleX() > 0.9f) seen.add("pulse " + c / 9 + "," + c % 9);
                for (Actor a : GameBoard.instance.boardLayer.getChildren()) if (region(a).equals("start_point")) seen.add("marker " + Math.round(a.getX(Align.center)) + "," + Math.round(a.getY(Align.center)));
                // Taken as the sign that the ball is on row 1: its x is within 5 of the centre x
                // of tile (1, 0).
                if (Math.abs(ball.getX() - row1) < 5) seen.add("ball on row 1");
                return false;
            }
        }); return null; });
        tap(tile(0, 8));
        assertEquals(1, heard("move.mp3"));
        waitSeconds(0.8f);
        assertTrue(seen.containsAll(List.of("marker " + pos(tile(0, 8)), "pulse 1,4", "pulse 0,8", "ball on row 1")), seen.toString());
        // The path bends through row 1 around the big ball at (0, 4), so tile (0, 4) never pulses.
        assertFalse(seen.contains("pulse 0,4"), "round the ball at (0, 4)");
        assertTrue(cell(0, 0) == null || cell(0, 0).piece != ball, "left its start");
        assertSame(ball, cell(0, 8).piece);
        assertEquals(pos(tile(0, 8)), pos(ball));
        // The only value-2 ball was the small one at (0, 8). Exactly one big ball of value 2 shows
        // it came back and grew.
        assertEquals(1, balls().stream().filter(c -> c.value == 2 && c.piece.isBlue2()).count(), "the shifted ball is back (and grown)");
    }

    @Test
    void aMoveWithoutALineGrowsTheSmallBallsAndSpawnsThePreviewedOnes() {
        startGame();
        // Big 1 at (8, 0), small 3s at (0, 0) to (0, 3), big 3 at (0, 4) and small 5 at (4, 4).
        // The move makes no line, but growth turns row 0 into five big 3s, which clear for 5
        // points.
        board(1, 8, 0, 1, 3, 0, 0, 0, 3, 0, 1, 0, 3, 0, 2, 0, 3, 0, 3, 0, 3, 0, 4, 1, 5, 4, 4, 0);
        // Captured before the move to compare with the balls spawned after it.
        Array<Integer> next = run(() -> BoardManager.instance.nextValues);
        Array<Piece> previews = run(() -> BoardManager.instance.previews);
        Piece inLine = cell(0, 0).piece;
        move(cell(8, 0).piece, 8, 1);
        waitSeconds(0.5f);
        assertTrue(cell(4, 4).piece.isBlue2(), "small ball grew");
        assertEquals(5, run(() -> BoardManager.instance.score));
        assertNull(inLine.getParent(), "the grown line cleared");
        next.sort();
        // Once the grown line has cleared, the only small balls left are the newly spawned ones,
        // and their sorted values equal the previewed values.
        assertEquals(next.toString(), balls().stream().filter(c -> !c.piece.isBlue2()).map(c -> c.value).sorted().toList().toString());
        for (Piece p : previews) assertNull(p.getParent(), "old previews are gone");
        for (Piece p : run(() -> BoardManager.instance.previews)) assertSame(GameScreen.instance.nextBallPanel, p.getParent(), "new previews");
    }

    @Test
    void aLineOfFiveClearsAndScoresAndACrossingLineIsTheBigClear() {
        startGame();
        Piece end = lineOfFive();
        waitSeconds(0.2f);
        assertEquals("5", text(GameScreen.instance.scoreLabel));
        // The score label rocks: it is rotated during its animation.
        assertNotEquals(0f, run(() -> GameScreen.instance.scoreLabel.getRotation()), "score rocks");
        assertTrue(popUp("+5"));
        waitSeconds(0.6f);
        assertNull(end.getParent());
        assertNull(cell(4, 2));
        List<String> words = shown(GameScreen.instance, "great", "goodjob", "lovely", "nice", "good");
        assertEquals(1, words.size());
        // The praise word shown and its sound must agree.
        assertEquals(1, heard(words.get(0) + ".mp3"));

        // a row and a diagonal of five crossing at (2, 2)
        board(6, 2, 0, 1, 6, 2, 1, 1, 6, 2, 3, 1, 6, 2, 4, 1, 6, 0, 0, 1, 6, 1, 1, 1, 6, 3, 3, 1, 6, 4, 4, 1, 6, 8, 2, 1);
        move(cell(8, 2).piece, 2, 2);
        waitSeconds(0.45f);
        // 5 from the first line plus 10 for the crossing clear gives 15.
        assertEquals(15, run(() -> BoardManager.instance.score));
        assertTrue(popUp("+10"));
        waitSeconds(0.6f);
        assertEquals(0, balls().size());
        assertEquals(1, heard("pop_4.mp3"));
        words = shown(GameScreen.instance, "fantastic", "perfect");
        assertEquals(1, words.size());
        assertEquals(1, heard(words.get(0) + ".mp3"));
    }

    @Test
    void aNewBestIsSavedShownAndCelebratedOnce() {
        // A best of 3 is beaten by the first line's 5.
        run(() -> { Prefs.putInt("BESTSCORE1", 3); return null; });
        startGame();
        GameScreen screen = GameScreen.instance;
        assertEquals("3", text(screen.bestScoreLabel));
        // Two lines of five give scores 5 and 10. board() resets the balls but not the score, and
        // each new best reaches the preferences and the header within 0.2 s.
        for (int score = 5; score <= 10; score += 5) {
            lineOfFive();
            waitSeconds(0.2f);
            assertEquals(score, run(() -> Prefs.getInt("BESTSCORE1", 0)));
            assertEquals("" + score, text(screen.bestScoreLabel));
        }
        waitSeconds(1.7f);
        // Two new bests still bring a single banner, trophy and highscore.mp3.
        assertEquals(List.of("newbest", "trophy_icon"), shown(screen, "newbest", "trophy_icon"));
        assertEquals(1, heard("highscore.mp3"));
        // A replay screen reads the saved best of 10.
        run(() -> { GameApp.instance.setScreen(GameApp.replayScreen()); return null; });
        assertEquals("10", text(GameScreen.instance.bestScoreLabel));
    }
}

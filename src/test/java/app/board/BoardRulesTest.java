/*
 * Tests the board rules on a running game: findPath over a 9 by 9 occupancy grid, the four line
 * scans from a cell, and spawning once the board is full. Calls into the game go through run on
 * its thread.
 */
package app.board;

import static app.GameHarness.*;
import static app.board.PlayTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.utils.Array;

import app.board.screen.GameBoard;
import app.board.screen.GameBoard.MovePath;
import game.board.Board;
import game.board.Cell;

/** The rules the play rests on: path search, line scans, spawning. */
class BoardRulesTest {
    /**
     * Writes each cell as its row and column digits, e.g. (0,0) then (0,1) give "00 01"; only the
     * first length entries count.
     */
    static String steps(MovePath p) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < p.length; i++) s.append(p.cells[i].row).append(p.cells[i].column).append(' ');
        return s.toString().trim();
    }

    @Test
    void pathSearchFindsTheShortestFreeFourWayPath() {
        start();
        GameBoard g = run(() -> GameBoard.instance);
        int[][] squares = new int[9][9];
        squares[0][0] = 1; // the moving ball stands on its start
        assertEquals("00 01", steps(g.findPath(squares, 0, 0, 0, 1)), "start next to the target");
        assertEquals("00 01 02 03 04 05 06 07 08", steps(g.findPath(squares, 0, 0, 0, 8)), "along the edge");
        // Walls column 1 from row 0 to 7, so the only way from (0,0) to (0,2) runs down column 0,
        // across row 8 and up column 2.
        for (int r = 0; r < 8; r++) squares[r][1] = 1;
        assertEquals("00 10 20 30 40 50 60 70 80 81 82 72 62 52 42 32 22 12 02", steps(g.findPath(squares, 0, 0, 0, 2)), "round a wall by the edge");
        // With (7,8) and (8,7) filled, the corner (8,8) has no free neighbour and the search
        // returns an empty path.
        squares[7][8] = squares[8][7] = 1;
        assertEquals(0, g.findPath(squares, 0, 0, 8, 8).length, "blocked corner target");
        // Filling (8,1) closes column 1 completely, cutting (0,0) off from the right side.
        squares[8][1] = 1;
        assertEquals(0, g.findPath(squares, 0, 0, 4, 4).length, "start walled in");
    }

    @Test
    void lineScansRunToTheEdgesAndCornersAndStopAtOtherBalls() {
        start();
        board(1, 0, 0, 1, 1, 1, 0, 1, 1, 2, 0, 1, 1, 3, 0, 1, 1, 4, 0, 1, 1, 5, 0, 0, // column 0 from a corner, then a small one
                2, 8, 4, 1, 2, 8, 5, 1, 2, 8, 6, 1, 2, 8, 7, 1, 2, 8, 8, 1, 3, 8, 3, 1, // row 8 to a corner, after another colour
                3, 0, 4, 1, 3, 1, 5, 1, 3, 2, 6, 1, 3, 3, 7, 1, 3, 4, 8, 1, // a down diagonal from row 0 to column 8
                4, 8, 0, 1, 4, 7, 1, 1, 4, 6, 2, 1, 4, 5, 3, 1, 4, 4, 4, 1); // an up diagonal from a corner
        GameBoard g = run(() -> GameBoard.instance);
        List<Function<Cell, Array<Cell>>> scan = List.of(g::collectVertical, g::collectHorizontal, g::collectDiagonalDown, g::collectDiagonalUp);
        // scan, row, column, length
        int[][] cases = {{0, 0, 0, 5}, {0, 4, 0, 5}, {1, 8, 8, 5}, {1, 8, 4, 5}, {2, 4, 8, 5}, {2, 0, 4, 5}, {3, 8, 0, 5}, {3, 4, 4, 5}, {3, 0, 0, 1}, {2, 8, 0, 1}};
        // Expected counts include the start cell, so a lone ball such as (0,0) on the up diagonal
        // or (8,0) on the down diagonal gives 1.
        for (int[] c : cases) assertEquals(c[3], run(() -> scan.get(c[0]).apply(Board.instance.cells[c[1]][c[2]]).size), Arrays.toString(c));
    }

    @Test
    void spawningStopsOnAFullBoard() {
        start();
        int[] balls = new int[320];
        // Fills cells 0 to 79 row by row, k giving row k/9 and column k%9 with colours cycling 1
        // to 7, so only (8,8) stays free.
        for (int k = 0; k < 80; k++) { balls[4 * k] = k % 7 + 1; balls[4 * k + 1] = k / 9; balls[4 * k + 2] = k % 9; balls[4 * k + 3] = 1; }
        board(balls);
        int next = run(() -> BoardManager.instance.nextValues.first());
        run(() -> { BoardManager.instance.spawnNextPieces(); return null; });
        assertEquals(next, cell(8, 8).value, "the last free cell is filled");
        Cell last = cell(8, 8);
        // A further spawn and a direct spawnPiece on the full board must leave (8,8) as it was.
        run(() -> { BoardManager.instance.spawnNextPieces(); BoardManager.instance.spawnPiece(3); return null; });
        assertSame(last, cell(8, 8));
        // The 80 placed balls plus the one spawned make 81 pieces.
        assertEquals(81, run(() -> GameBoard.instance.pieceLayer.getChildren().size), "no more balls made");
    }
}

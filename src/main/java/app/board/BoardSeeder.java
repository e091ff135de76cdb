/*
 * Seeds a fixed layout on BoardScreen's grid. initBoard fills the four cells (1–4, 5) and cell (1,
 * 1) with "blue2" pieces of value 4, snapping each to its cell, then calls applyColors.
 * resolveLines calls moveToBigGreen on every "blue" piece and passes any match group of five or
 * more to explodeMatches. BoardScreen.instance must exist before construction.
 */
package app.board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

import game.board.Board;
import game.board.Cell;
import app.board.screen.BoardScreen;
import app.board.screen.Piece;

public class BoardSeeder {
    public Board grid;
    public static BoardSeeder instance;

    public BoardSeeder() {
        instance = this;
        grid = new Board();
        initBoard();

    }
    /**
     * Same pairing as in BoardManager, but on BoardScreen's pieceGroup; only pieces whose
     * isBlue2() is true stay touchable.
     */
    public Cell createBlock(String color, int value, int row, int col) {
            Cell cell = new Cell(value,row,col);
            Piece piece = new Piece(color);
            piece.setSkin(value);
            cell.piece=piece;
            BoardScreen.instance.pieceGroup.addActor(piece);
            piece.toFront();
            piece.cell = cell;
            if(!piece.isBlue2())piece.setTouchable(Touchable.disabled);
            return cell;
        }

    /**
     * r is always 5 and q runs 1–4, so only four cells can come back. The loop ends only while one
     * of them is empty, and initBoard's four calls fill all four.
     */
    public Vector2 randomEdgeCell() {
        Vector2 pos;
        int q,r;
        do {
            q = MathUtils.random(1, 4);
            r = MathUtils.random(5, 5);
            pos = new Vector2(q, r);
        }
        while(grid.cells[(int)pos.x][(int)pos.y]!=null) ;
        return pos;
    }
    /**
     * Always yields (1, 1) and returns only while that cell is empty.
     */
    public Vector2 randomCornerCell() {
        Vector2 pos;
        int q,r;
        do {
            q = MathUtils.random(1, 1);
            r = MathUtils.random(1, 1);
            pos = new Vector2(q, r);
        }
        while(grid.cells[(int)pos.x][(int)pos.y]!=null);
        return pos;
    }

    /**
     * Always returns 4.
     */
    public int randomValue() {
        return MathUtils.random(4, 4);
    }

    public void initBoard() {
        for (int i = 0; i < 4; i++) {
            Vector2 pos = randomEdgeCell();
            int val = randomValue();
            int x = (int) pos.x;
            int y = (int) pos.y;
            grid.cells[x][y] = createBlock("blue2", val, x, y);
            grid.cells[x][y].piece.moveToBigGreen();
            BoardScreen.instance.snapPiece(x, y);
        }

        for (int i = 0; i < 1; i++) {
            Vector2 pos = randomCornerCell();
            int val = randomValue();
            int x = (int) pos.x;
            int y = (int) pos.y;
            grid.cells[x][y] = createBlock("blue2", val, x, y);
            grid.cells[x][y].piece.moveToBigGreen();
            BoardScreen.instance.snapPiece(x, y);
        }

        BoardScreen.instance.applyColors();
    }

    public void resolveLines() {
        Array<Cell> lineFounds = new Array<>();

        for (int q = 0; q < 9; q++) {
            for (int r = 0; r < 9; r++) {
                if (grid.cells[q][r] != null) {
                    Cell cell = grid.cells[q][r];
                    Piece piece = cell.piece;
                    if(piece.colorName.equals("blue")) {
                        piece.moveToBigGreen();
                        lineFounds.add(grid.cells[q][r]);
                    }
                }
            }
        }
        for (Cell cell: lineFounds) {
            Array<Cell>  matches = BoardScreen.instance.findMatches(cell);
            // Unlike BoardManager, groups of five and of more share one path and add nothing to a
            // score.
            if (matches.size >=5) {
                BoardScreen.instance.explodeMatches(matches);
            }

        }
    }
}

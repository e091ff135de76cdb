package app.board;

import c.a.a.v.g_2;
import c.a.a.v.m;
import c.a.a.x.a.i;

import com.badlogic.gdx.utils.Array;

import game.board.Board;
import game.board.Cell;
import app.board.screen.BoardScreen;
import app.board.screen.Piece;

/**
 * Places a fixed layout instead of random values and needs BoardScreen.instance to exist before
 * construction.
 */
public class BoardSeeder {
    public Board grid;
    public static BoardSeeder instance;


    public BoardSeeder() {
        instance = this;
        grid = new Board();
        initBoard();

    }
    public Cell createBlock(String color, int value, int row, int col) {
            Cell cell = new Cell(value,row,col);
            Piece piece = new Piece(color);
            piece.setSkin(value);
            cell.piece=piece;
            BoardScreen.instance.pieceGroup.h1(piece);
            piece.g1();
            piece.cell = cell;
            if(!piece.isBlue2())piece.Y0(i.disabled);
            return cell;
        }

    public m randomEdgeCell() {
        m pos;
        int q,r;
        do {
            q = g_2.k(1, 4);
            // Both r bounds are 5, so only q varies; the four calls in initBoard need four
            // distinct q values to finish.
            r = g_2.k(5, 5);
            pos = new m(q, r);
        }
        while(grid.cells[(int)pos.q][(int)pos.r]!=null) ;
        return pos;
    }
    public m randomCornerCell() {
        m pos;
        int q,r;
        do {
            // Both ranges are 1 to 1, leaving a single candidate cell, which initBoard requests
            // once.
            q = g_2.k(1, 1);
            r = g_2.k(1, 1);
            pos = new m(q, r);
        }
        while(grid.cells[(int)pos.q][(int)pos.r]!=null);
        return pos;
    }



    public int randomValue() {
        // Bounds 4 and 4 leave one possible value for every seeded piece.
        return g_2.k(4, 4);
    }






    public void initBoard() {
        for (int i = 0; i < 4; i++) {
            m pos = randomEdgeCell();
            int val = randomValue();
            int x = (int) pos.q;
            int y = (int) pos.r;
            grid.cells[x][y] = createBlock("blue2", val, x, y);
            grid.cells[x][y].piece.moveToBigGreen();
            BoardScreen.instance.snapPiece(x, y);
        }

        for (int i = 0; i < 1; i++) {
            m pos = randomCornerCell();
            int val = randomValue();
            int x = (int) pos.q;
            int y = (int) pos.r;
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
            // Unlike BoardManager, any run of 5 or more is removed, with no score or celebration.
            if (matches.size >=5) {
                BoardScreen.instance.explodeMatches(matches);
            }

        }
    }
}

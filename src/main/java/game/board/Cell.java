/*
 * Holds a piece together with its integer value and its row and column.
 */
package game.board;

import app.board.screen.Piece;

public class Cell {

	public Piece piece;
	public int value;
	public int row;
	public int column;
	
	public Cell(int aValue, int aRow, int aColumn) {
		value = aValue;
		row = aRow;
		column = aColumn;
	}

}

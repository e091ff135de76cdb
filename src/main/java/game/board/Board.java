/*
 * Holds a 9 by 9 grid of cells and copies the values of cells whose piece is blue2 into an int
 * grid.
 */
package game.board;

public class Board {

	public static Board instance;
	public Cell[][] cells;
	
	public Board() {
		instance = this;
		cells = new Cell[9][9];
	}
	
	public int[][] collectBlueValues() {
		int[][] values = new int[9][9];
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				if (cells[i][j] != null && cells[i][j].piece.isBlue2())
					values[i][j] = cells[i][j].value;
				
		return values;
	}

}

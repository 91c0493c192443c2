package ralbevio;

import java.util.Iterator;

public class TriangleBoard extends Tableau {

	/**
	 * Creates a triangle board of size size
	 * 
	 * @param size
	 */
	public TriangleBoard(int size) {
		// if size < 1 set it to 4
		if (size < 1)
			size = 4;
		// Triangle number of dots, e.g. size 5 gives 1+2+3+4+5 = 15 pegs.
		this.size = size;
		startingPegs = 0;
		for (int cnt = 1; cnt <= size; cnt++)
			startingPegs = cnt + startingPegs;

		// Only cells with d <= r are filled; the rest stay null.
		tDot = new Dot[size][size];

		// create the dots
		int r = 0, d;
		for (r = 0; r < this.size; r++) {
			for (d = 0; d <= r; d++) {
				tDot[r][d] = new Dot(r, d, Dot.FULL, Dot.TrMax);
			}
		}
		// link them
		for (r = 0; r < this.size; r++) {
			for (d = 0; d <= r; d++) {
				// Row r-1 has no cell d = r, so up-right (0) exists only when d < r.
				if (d < r) { // we are not currently at the last position of
					// the row
					tDot[r][d].addFriend(Dot.TrRightUp, tDot[r - 1][d]);
					tDot[r][d].addFriend(Dot.TrRight, tDot[r][d + 1]);
				}
				if (r < this.size - 1) { // we are not currently at the last row
					tDot[r][d].addFriend(Dot.TrDownRight, tDot[r + 1][d + 1]);
					tDot[r][d].addFriend(Dot.TrDownLeft, tDot[r + 1][d]);
				}
				if ((r > 0) && (d > 0)) { // we are not currently at the first
					// row or the first column

					tDot[r][d].addFriend(Dot.TrLeftUp, tDot[r - 1][d - 1]);

					tDot[r][d].addFriend(Dot.TrLeft, tDot[r][d - 1]);
				}
			}
		}
		state = stateFromBoard();
	}

	public TriangleBoard(int size, int initialR, int initialD) {
		this(size); // call the other constructor
		// No bounds check: initialD must be at most initialR, or the cell is null. One peg fewer
		// keeps the depth-first one-peg test right, e.g. 14 for size 5.
		tDot[initialR][initialD].setStatus(Dot.EMPTY);
		startingPegs--;
		state = stateFromBoard();
	}

	/**
	 * iterates through the dots of the board
	 */
	public Iterator iterator() {
		return new TriangleIterator(this);
	}

	/**
	 * Shows the board, either the status or the group of each dot
	 */
	public void showBoard(int pegsRemoved, boolean showStatus) {
		int leadingSpaces;

		if (pegsRemoved > -1)
			System.out.print("Pegs removed " + pegsRemoved + ": ");
		System.out.println(state);
		System.out.println();
		// e.g. size 5 indents 4, 3, 2, 1, 0; never below size-1, so no two rows start alike.
		leadingSpaces = Math.max((size / 2) + 2, size - 1);
		// Line up the centers
		for (int i = 0; i < size; i++) {
			for (int k = 0; k < leadingSpaces; k++) // write 'leadingSpaces'
				// spaces at the start of each row
				System.out.print(" ");
			for (int j = 0; j <= i; j++) {
				// for every Dot of row i
				if (showStatus)
					System.out.print(" " + tDot[i][j].showStatus()); // write if
				// it is
				// occupied
				// or not
				else
					System.out.print(" " + tDot[i][j].showGroup()); // write
				// its group

			}
			System.out.println(""); // new line
			leadingSpaces--; // one space less each row
		}
		System.out.println();
	}

	// Override the distance
	protected int distance(Dot a, Dot b) {

		int aX = a.getX();
		int aY = a.getY();
		int bX = b.getX();
		int bY = b.getY();

		// When b is at or beyond a in X and strictly beyond it in Y, or the reverse, only the
		// larger gap counts, as a diagonal step covers one of each. For example, (1,0) to (3,2)
		// is 2, not 4, and (0,0) to (3,1) is 3.
		if ((aX <= bX) && (aY < bY))
			return Math.max(bX - aX, bY - aY);
		if ((bX <= aX) && (bY < aY))
			return Math.max(aX - bX, aY - bY);
		return Math.abs(aX - bX) + Math.abs(aY - bY);
	}

}

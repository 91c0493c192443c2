package ralbevio;

/**
 * Visits dots row by row, left to right; this order fixes the layout of state strings.
 */
public class TriangleIterator extends TableauIterator {

	// Start at (0,-1) so that when we call next()
	// the first time sJ is moved into 0,0
	// keep track of i j
	private int sI = 0;

	private int sJ = -1; // (has to be -1 as the value)

	private TriangleBoard tTr = null; // reference to the board to be iterated

	TriangleIterator(TriangleBoard tr) {
		tTr = tr;
	}

	public Object next() {
		// Row sI holds sI+1 dots. Past the last row this returns null rather than throwing.
		if ((++sJ) > sI) {
			sJ = 0;
			if ((++sI) >= tTr.size)
				return null;
		}
		return tTr.tDot[sI][sJ];
	}

	public boolean hasNext() {
		// True while the current row has more dots or further rows remain.
		if ((sJ + 1 <= sI) || (sI + 1 < tTr.size))
			return true;
		return false;
	}

}

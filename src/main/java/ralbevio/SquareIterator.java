/*
 * Visits every Dot of a SquareBoard row by row, returning null once past the last one. The column
 * cursor starts at -1 so the first next yields [0][0], and hasNext reports false only when the
 * cursor already sits on the last cell.
 */
package ralbevio;

/**
 * Iterator for SquareBoard.
 *
 */
public class SquareIterator extends TableauIterator {

    private int            sI = 0, sJ = -1;
    private SquareBoard    sSq = null;

    SquareIterator(SquareBoard sq) {
        sSq = sq;
    }

    public Object next() {
        if (++sJ >= sSq.size) {
            sJ = 0;
            if (++sI >= sSq.size)
                return null;
        }
        return sSq.tDot[sI][sJ]; 
    }
    
    public boolean hasNext() {
        if ((sJ + 1 >= sSq.size) && (sI + 1 >= sSq.size))
            return false;
        return true;
    }

}

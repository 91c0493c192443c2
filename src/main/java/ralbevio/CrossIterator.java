/*
 * Walks a CrossBoard's Dot array row by row and skips null slots, so only cells of the cross are
 * returned. next moves the shared cursor (sI, sJ), while hasNext scans ahead from a copy of it, so
 * both follow the same order.
 */
package ralbevio;

/**
 * Iterator for CrossBoard.
 *
 */
public class CrossIterator extends TableauIterator {

    private int          sI = 0, sJ = -1;
    private CrossBoard  cSq = null;

    CrossIterator(CrossBoard sq) {
        cSq = sq;
    }

    public Object next() {
        Dot dt = null;
        while (dt == null) {
            // CrossBoard sets size to side+1, so indices run from 0 to side, reaching the last
            // real row and column.
            if (++sJ >= cSq.size) {
                sJ = 0;
                if (++sI >= cSq.size)
                    return null;
            }
            dt = cSq.tDot[sI][sJ];
        }
        return dt; 
    }
    
    public boolean hasNext() {
        int  xI = sI, xJ = sJ;
        Dot dt = null;
        while (dt == null) {
            if (++xJ >= cSq.size) {
                xJ = 0;
                if (++xI >= cSq.size)
                    return false;
            }
            dt = cSq.tDot[xI][xJ];
        }
        return true;
    }

}

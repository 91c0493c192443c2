package ralbevio;

/**
 * Iterator that moves around all of a board's Dots that are cataloged
 * at the specified group.
 *
 */
public class GroupIterator extends TableauIterator {

    /**
     * sJ starts at -1 so the first next() checks (0,0).
     */
    private int        sI = 0, sJ = -1;
    private Tableau    tb = null;
    private int        groupBrand;

    /**
     * Creates a GroupIterator that moves over all board's Dots cataloged
     * at the specified group.
     *
     * @param t Board on which we will "iterate"
     * @param gB The group that we will search for
     */
    public GroupIterator(Tableau t, int gB) {
        tb = t;
        groupBrand = gB;
    }

    /**
     * Skips null cells and Dots of other groups; returns null instead of throwing when none
     * remain. Scans indices below tb.size, which on a CrossBoard is side+1 and covers every real
     * Dot.
     */
    public Object next() {
        Dot dt = null;
        while ((dt == null) || (dt.getGroupBrand() != groupBrand)) {
            if (++sJ >= tb.size) {
                sJ = 0;
                if (++sI >= tb.size)
                    return null;
            }
            dt = tb.tDot[sI][sJ];
        }
        return dt; 
    }
    
    /**
     * Looks ahead on copies of the cursor, so calling it leaves the position unchanged.
     */
    public boolean hasNext() {
        int  xI = sI, xJ = sJ;
        Dot dt = null;
        while ((dt == null) || (dt.getGroupBrand() != groupBrand)) {
            if (++xJ >= tb.size) {
                xJ = 0;
                if (++xI >= tb.size)
                    return false;
            }
            dt = tb.tDot[xI][xJ];
        }
        return true;
    }

}

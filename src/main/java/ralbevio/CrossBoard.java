package ralbevio;

import java.util.Iterator;

/**
 * A <code>CrossBoard</code> is a Tableau with a cross topology.<br>
 * Do not be scared of <code>tDot[i][j] == null</code> checks because
 * on CrossBoards they will shower you with unholy tons of NullPointerExceptions!
 *
 */
public class CrossBoard extends Tableau {

    /**
     * Creates a cross of size*size dots, with its corners replaced
     * by voids of dimension remove*remove.<br>
     * Indices start from 1; the border of the array stays null.<br>
     * Constructor will also assign friends to the Dots.
     *
     * @param   size Tableau side
     * @param   remove Size of "cuts" used to form the cross (also the size of corners)
     */
    public CrossBoard(int size, int remove) {
        
        // Parameter check
        if (size < 5)                   size = 5;
        // Clamps the corner cut, e.g. size 7 with remove 4 gives 7/2 - 1 = 2. A remove of exactly
        // size/2 is kept, which on odd sizes leaves arms one dot wide.
        if (remove > (size / 2))        remove = (size / 2) - 1;
        if (remove < 1)                 remove = 1;
        
        // The field holds side+1, so the iterators, which stop before size, scan indices 0..side
        // and reach every real dot.
        this.size = size + 1;
        // E.g. side 7, remove 2: 49 - 4*4 = 33 pegs.
        startingPegs = size * size - 4*(remove*remove);
        // Two extra rows and columns keep a null ring at 0 and side+1, so the i-1, i+1, j-1, j+1
        // lookups below stay inside the array and give null at the edge.
        tDot = new Dot[size+2][size+2];
        
        // Initialize dots to occupied (null outside the cross)
        for (int i = 1; i <= size; i++)
          for (int j = 1; j <= size; j++)
            tDot[i][j] = new Dot(i,j,Dot.FULL,Dot.SqMax);
        
        // Remove corners (actually only null the array items)
        for (int i = 1; i <= remove; i++)
            for (int j = 1; j <= remove; j++) {
                // Each pass nulls the same cell in all four corners; e.g. side 7, remove 2 clears
                // rows and columns 1-2 and 6-7.
                tDot[i][j] = null;
                tDot[i][j+size-remove] = null;
                tDot[i+size-remove][j] = null;
                tDot[i+size-remove][j+size-remove] = null;
            }

        // Attach friends to each Dot
        Iterator c = iterator();
        while (c.hasNext()) {
            Dot tmp = (Dot) c.next();
            int i = tmp.getX();
            int j = tmp.getY();
            // Missing neighbours are stored as null, which isMovePossible treats as no Dot.
            tmp.addFriend(Dot.SqUp,     tDot[i-1][j]);    // Up
            tmp.addFriend(Dot.SqRight,  tDot[i][j+1]);    // Right
            tmp.addFriend(Dot.SqDown,   tDot[i+1][j]);    // Down
            tmp.addFriend(Dot.SqLeft,   tDot[i][j-1]);    // Left
        }

        // Get initial state (in this case it has no empty pegs)
        state = stateFromBoard();

    }

    /**
     * Creates a cross of size*size dots, with its corners replaced
     * by voids of dimension remove*remove.<br>
     * Constructor will drop one empty Dot in the starting position.<br>
     * Constructor will also assign friends to the Dots.
     *
     * @param   size Tableau side
     * @param   remove Size of "cuts" used to form the cross (also the size of corners)
     * @param   initialR The row in which we should make an empty Dot
     * @param   initialD The column in which we should make an empty Dot
     */
    public CrossBoard(int size, int remove, int initialR, int initialD) {

        this(size,remove);
        // Rows and columns count from 1; a start on the border or in a removed corner finds null
        // here.
        tDot[initialR][initialD].setStatus(Dot.EMPTY);
        // The peg count and state set by the constructor above assumed every dot full, so both are
        // corrected here.
        startingPegs--;

        // Initialize state to stringy version of initial board
        this.state = stateFromBoard();

    }
    
    /**
     * Returns an <code>Iterator</code> to the dots of this board.
     * It will move through non-null (actual) Dots.
     *
     * @return               CrossIterator for the this board's Dots
     */
    public Iterator iterator() {
        return new CrossIterator(this);
    }

    /**
     * Show the current state of the board
     *
     * @param   pegsRemoved Number of pegs removed
     * @param   showStatus If TRUE shows the Dots, if FALSE shows the Groups in which the Dots -are
     */
    public void showBoard (int pegsRemoved, boolean showStatus) {

        if (pegsRemoved > -1) System.out.print("Pegs removed " + pegsRemoved + ": ");
        System.out.println(state);
        System.out.println();

        // Show normal board
        for (int i = 0; i <= size; i++) {
            // Both loops run 0..size inclusive, covering the whole array with its null ring, which
            // prints as blanks.
            for (int j = 0; j <= size; j++)
                if (tDot[i][j] == null)
                    System.out.print("  ");
                else if (showStatus)
                    System.out.print(" "+tDot[i][j].showStatus());
                else
                    System.out.print(" "+tDot[i][j].showGroup());
            System.out.println();
         }

    }

}

package ralbevio;

import java.util.Iterator;

/**
 * A <code>SquareBoard</code> is a Tableau with a rectangular topology<br>
 *
 */
public class SquareBoard extends Tableau {

    /**
     * Creates a square of size*size dots.<br>
     * For example: new SquareBoard(4)
     * <br>contructs:<pre>
     *    ( 1 1 1 1 )
     *    ( 1 1 1 1 )
     *    ( 1 1 1 1 )
     *    ( 1 1 1 1 )</pre>
     * <br>Constructor will also assign friends to the Dots.
     *
     * @param   size Tableau side
     */
    public SquareBoard(int size) {

        // Sizes below 1 fall back to 4.
        if (size < 1) size = 4;

        this.size = size;
        // E.g. size 4 gives 16 pegs, 15 once a start hole is made.
        startingPegs = size * size;
            
        // Indexes run 0..size-1 with no null border, unlike CrossBoard.
        tDot = new Dot[size][size];
        for (int i = 0; i < size; i++)
            for (int j = 0; j < size; j++)
                tDot[i][j] = new Dot(i,j,Dot.FULL,Dot.SqMax);

        // Attach neighbours to each dot
        for (int i = 0; i < size; i++)
            for (int j = 0; j < size; j++) {
                // The bounds checks leave edge friends null, which isMovePossible treats as no
                // Dot.
                if (  i > 0  ) tDot[i][j].addFriend(Dot.SqUp,tDot[i-1][j]);// Up
                if (j < size-1) tDot[i][j].addFriend(Dot.SqRight,tDot[i][j+1]);// Right
                if (i < size-1) tDot[i][j].addFriend(Dot.SqDown,tDot[i+1][j]);// Down
                if (  j > 0  ) tDot[i][j].addFriend(Dot.SqLeft,tDot[i][j-1]);// Left
            }

        // Get initial state (in this case it has no empty pegs)
        state = stateFromBoard();

    }

    /**
     * Creates a square of size*size dots.<br>
     * For example: new SquareBoard(4,1,2)
     * <br>contructs:<pre>
     *    ( 1 1 1 1 )
     *    ( 1 1 0 1 )
     *    ( 1 1 1 1 )
     *    ( 1 1 1 1 )</pre>
     * <br>Constructor will drop one empty Dot in the starting position.
     * <br>Constructor will also assign friends to the Dots.
     *
     * @param   size Tableau side
     * @param   initialX The row in which we should make an empty Dot
     * @param   initialY The column in which we should make an empty Dot
     */
    public SquareBoard(int size, int initialX, int initialY) {

        this(size);
        // initialX and initialY count from 0 and must be below size.
        tDot[initialX][initialY].setStatus(Dot.EMPTY);
        // The peg count and state from this(size) assumed a full board, so both are corrected
        // here.
        startingPegs--;

        // Initialize state to stringy version of initial board
        this.state = stateFromBoard();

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
        for (int i = 0; i < size; i++) {
            // Rows print in parentheses, e.g. "( 1 1 0 1 )".
            System.out.print("(");
            for (int j = 0; j < size; j++)
                if (showStatus)
                    System.out.print(" "+tDot[i][j].showStatus());
                else
                    System.out.print(" "+tDot[i][j].showGroup());
            System.out.println(" )");
         }

    }

    /**
     * Returns an iterator to the dots of this board.
     * It will move through all Dots.
     *
     * @return               SquareIterator for the this board's Dots
     */
    public Iterator iterator() {
        return new SquareIterator(this);
    }

}

package ralbevio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The heuristics that hill climbing, best first and A* rank boards by. */
public class TableauTest {

    @Test
    public void heuristicsMeasureTheWholeGap() {
        // pegs at (0,0) and (3,1) only: three steps apart on a triangle
        Tableau triangle = new TriangleBoard(5);
        triangle.updateBoardFromState("100000010000000");
        assertEquals(3, triangle.heuristicFunction(Tableau.HMaxDist));

        // groups {(0,0),(0,1)} and {(0,3)}: (0,1) to (0,3) is 2, weighted 2 * 3 / 4
        Tableau square = new SquareBoard(4);
        square.updateBoardFromState("1101000000000000");
        assertEquals(1, square.heuristicFunction(Tableau.HSumMinGroupsDist));
    }
}

/*
 * Runs a console dialogue that reads the board type, size, starting hole, search algorithm and
 * heuristic from standard input, one integer per line, then builds a Tableau subclass and starts
 * the chosen solver on it. The answers are checked in the order they are asked. A menu value
 * outside the offered range, an off-board offset or a line that does not parse prints a farewell
 * and ends the JVM with System.exit(0); there is never a second prompt. The heuristic number is
 * asked only for the three informed searches and is passed unchanged to the solver method.
 */
package ralbevio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Main class.
 *
 */
public class AISolo {

    /**
     * One reader wraps System.in for the whole run, so each prompt takes the next typed line; at
     * end of input readLine returns null, which Integer.parseInt rejects with
     * NumberFormatException, handled by the first catch.
     */
    private static BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));

    /** Gets user info and calls solve.
     */
    public static void main(String[] args) throws java.io.IOException, NumberFormatException {
        Tableau   board;
        String   input;
        // heurChoice and crossRemoveChoice start at 0 because each is read only for some choices;
        // only those choices hand them on, so the 0 never reaches a board constructor or solver.
        int      typeChoice, sizeChoice, initXChoice, initYChoice,
                algoChoice, heurChoice = 0, crossRemoveChoice = 0;
    
        // One try block covers every read, parse, board construction and solver call, so an
        // exception from any of them ends the program through the catches at the bottom.
        try {
        // Introduction...
            System.out.print("Welcome to the JavaPegSoloSolver!\n\n"+
                             "This little thingy was created as part of an assignment for an AI course\n"+
                             "at the school of Electrical and Computers Engineering of the National Technical\n"+
                             "University of Athens during one long week in March 2006.\n\n"+
                             "This program is under the terms of the GNU General Public License.\n"+
                             "You can read the license at http://www.gnu.org/copyleft/gpl.html\n\n"+
                             "For any comments, bugs, love letters etc, contact the developers (that's us) at\n"+
                             "<pegsolver@devs.example>\n\n\n");
    
        // Get type of board
            System.out.print("Hi, I'm your initialization data import wizard.\nIn the real world I'm much friendlier...\n"+
                             "Well let's get this started.\n\nSelect the board type:\n1 will get you a square board\n"+
                             "2 will bring on a triangle board\n3 will fire up a cross board\n"+
                             "Anything else quits.\n>>");
            input = stdin.readLine();
            // parseInt does not trim, so an answer such as " 2" or "2 " throws
            // NumberFormatException and the program quits instead of choosing a board.
            typeChoice = Integer.parseInt(input);
            if (typeChoice != 1 && typeChoice != 2 && typeChoice != 3) {
                System.out.print("Well, later...");
                System.exit(0);
            }
    
        // Get size and removal (in case of cross)
            if (typeChoice == 3) {
                System.out.print("Cool. So what size cross you like?\n>>");
                input = stdin.readLine();
                sizeChoice = Integer.parseInt(input);
                System.out.print("And how long do you want your cross' antennas to be?\n>>");
                input = stdin.readLine();
                crossRemoveChoice = Integer.parseInt(input);
                // Integer division caps the antenna length at half the side: for size 7, 7/2 = 3,
                // so 3 is accepted and 4 quits. Values below 1 pass this check, and CrossBoard
                // raises them to 1.
                if (crossRemoveChoice > (sizeChoice/2)) {
                    System.out.print("Ouch! Think it over and start again!");
                    System.exit(0);
                }
            }
            else {
                System.out.print("Cool. So what size board you like?\n>>");
                input = stdin.readLine();
                sizeChoice = Integer.parseInt(input);
            }


        // Get X
            System.out.print("Right. So, let's see where you want your starting position.\n");
            System.out.print("I need to know its vertical offset\n>>");
            input = stdin.readLine();
            initXChoice = Integer.parseInt(input);

        // Get Y
            System.out.print("Now, give me its horizontal offset\n>>");
            input = stdin.readLine();
            initYChoice = Integer.parseInt(input);

        // Check offsets (square and triangle count from 0, a cross from 1)
            int lastOffset = (typeChoice == 3) ? sizeChoice : sizeChoice - 1;
            // For square and triangle boards of size 5, offsets 0..4 pass. For a cross of size 7,
            // lastOffset is 7, so 0..7 pass. Row or column 0 and the cut corners are null slots in
            // CrossBoard's array, so marking one empty throws NullPointerException, which the last
            // catch reports.
            if ((initXChoice < 0) || (initYChoice < 0) || (initXChoice > lastOffset) || (initYChoice > lastOffset)) {
                System.out.print("Dude, what you gave me is off the board. Start over again!");
                System.exit(0);
            }
            
            
        // Get algo type
            System.out.print("Hang on, we're almost there.\n");
            System.out.print("Now you choose your search algorithm:\n"+
                             "1 for the laborious Depth First Search\n2 for the hasty Hill Climbing Search\n"+
                             "3 for the grrrreedy Best First Search\n4 for the premium Alpha Star Search\n"+
                             "Warning! Anything else quits...\n>>");
            input = stdin.readLine();
            algoChoice = Integer.parseInt(input);
            // Only 1 to 4 continue; any other number is treated like the quit choice of the first
            // menu.
            if (algoChoice != 1 && algoChoice != 2 && algoChoice != 3 && algoChoice != 4) {
                System.out.print("Well, later...");
                System.exit(0);
            }
    
        // Get heuristic function type
            if (algoChoice == 1) {

                System.out.print("Are you feeling lucky today?\nHit enter and go get some pizza or something...");
                // No heuristic applies to depth-first search, so this read only waits for Enter
                // and its text is ignored.
                input = stdin.readLine();

            // Generate board and solve depth first
                if (typeChoice == 1) {
                    board = new SquareBoard(sizeChoice, initXChoice, initYChoice);
                }
                else if (typeChoice == 2) {
                    board = new TriangleBoard(sizeChoice, initXChoice, initYChoice);
                }
                else {
                    board = new CrossBoard(sizeChoice, crossRemoveChoice, initXChoice, initYChoice);
                }
                board.depthFirstSolve(0);
            }
            else {
                System.out.print("Ok, one last thing.\n");
                System.out.print("Pick your heuristic function:\n1 will count the maximum distance between pegs\n"+
                                 "2 will count isolated groups of pegs\n3 will count something more complicated\n"+
                                 "You must know by now that anything else quits.\n>>");
                input = stdin.readLine();
                heurChoice = Integer.parseInt(input);
                // The accepted range 1..3 is the only check here; what each number computes lies
                // with the Tableau solver methods it is handed to.
                if (heurChoice != 1 && heurChoice != 2 && heurChoice != 3) {
                    System.out.print("Well, later...");
                    System.exit(0);
                }

                System.out.print("Ok, that's all I need to know.\nSo, go on, hit enter and fire me up...");
                // This read only pauses until Enter; its content is discarded.
                input = stdin.readLine();
            }
            
        // Generate board
            if (typeChoice == 1) {
                // The board type is chosen by the same three-way test as in the depth-first
                // branch, so every accepted typeChoice assigns board before the solver dispatch.
                board = new SquareBoard(sizeChoice, initXChoice, initYChoice);
            }
            else if (typeChoice == 2) {
                board = new TriangleBoard(sizeChoice, initXChoice, initYChoice);
            }
            else {
                board = new CrossBoard(sizeChoice, crossRemoveChoice, initXChoice, initYChoice);
            }

        // Start solve
            if (algoChoice == 2) {
                // Only algorithm choices 2, 3 and 4 reach a solver in this chain, each receiving
                // the validated heurChoice.
                board.hillClimbingSolve(heurChoice);
            }
            else if (algoChoice == 3) {
                board.bestFirstSolve(heurChoice);
            }
            else if (algoChoice == 4) {
                board.alphaStarSolve(heurChoice);
            }
        }
        // Just in case...
        catch (NumberFormatException nfe) {System.out.print("Well, later..."); System.exit(0);}
        catch (IOException eio) {System.out.print("Well, later..."); System.exit(0);}
        catch (NullPointerException npe) {System.out.print("\n\nWoops!\nI had problems with some of the data you gave me.\n"+
                                                           "You may have given me an initial empty position outside a cross board.\n"+
                                                           "Also, I forgot to tell you that on cross boards I start counting from 1, not 0...\n"+
                                                           "Sorry for this but the guys who made me were on tight schedules!\n"+
                                                           "Anyway, try again.\n"); System.exit(0);}

    }

}

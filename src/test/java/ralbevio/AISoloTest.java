/*
 * Runs the solver end to end as a separate process, scripting its menu answers on standard input
 * and checking what it prints. run launches the process and returns its whole output after
 * requiring exit code zero and no exception text. states pulls printed board strings out of that
 * text, and pegs counts their 1s. assertPath and assertDepthFirst combine these to check that a
 * shown solution starts from the expected board and loses one peg per move until one is left.
 */
package ralbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Feeds AISolo.main its answers on standard input, as a user would, each run in its own JVM since
 * main may end with System.exit and reads System.in through a static reader.
 */
public class AISoloTest {

    /**
     * Peg counts fix the expected move totals: this board has 15 pegs, so reaching one takes 14
     * moves, as in the first depth-first check; the triangle's 14 pegs give 13 and the cross's 19
     * give 18.
     */
    private static final String SQUARE_START = "1011111111111111"; // size 4, hole at (0,1)
    private static final String TRIANGLE_START = "111101111111111"; // size 5, hole at (2,1)
    private static final String CROSS_START = "11011111111111111111"; // side 6, antennas 2, hole at (2,3)

    private static String run(String... answers) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "ralbevio.AISolo");
        // Standard error is merged into the output so a stack trace reaches the "Exception" check
        // below.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        // Closing the stream after writing gives the program end of input rather than a stream
        // that stays open after the last answer.
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", answers) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // The output is read in full before waitFor, since a child blocked on a full pipe would
        // never exit.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        assertFalse(out, out.contains("Exception"));
        return out;
    }

    /** The board states printed, in order: each is a line, or a line's end, of two or more 0s and 1s. */
    private static List<String> states(String text) {
        List<String> found = new ArrayList<>();
        // Multiline mode lets $ match at every line end, and requiring two or more digits keeps
        // lone 0 or 1 characters out.
        Matcher m = Pattern.compile("(?m)[01]{2,}$").matcher(text);
        while (m.find())
            found.add(m.group());
        return found;
    }

    private static int pegs(String state) {
        // Removing the 0s leaves only 1s, since states yields nothing else; "1101" gives 3.
        return state.replace("0", "").length();
    }

    /** The path shown after the first banner holding marker: from start to one peg, a peg a move. */
    private static void assertPath(String out, String marker, String start) {
        int from = out.indexOf(marker);
        assertTrue(out, from >= 0);
        // The slice ends at the marker's next occurrence, or at the end of the output, so only the
        // first reported path is checked.
        int to = out.indexOf(marker, from + 1);
        List<String> path = states(out.substring(from, to < 0 ? out.length() : to));
        assertEquals(start, path.get(0));
        for (int i = 1; i < path.size(); i++)
            assertEquals(path.get(i), pegs(path.get(i - 1)) - 1, pegs(path.get(i)));
        assertEquals(1, pegs(path.get(path.size() - 1)));
    }

    private static void assertDepthFirst(String out, int moves, String start) {
        assertTrue(out, out.contains("Solution at " + moves + " moves."));
        assertFalse("depth first ran another search", out.contains("iteration:"));
        assertPath(out, "Solution at", start);
    }

    @Test
    public void depthFirstSolvesEachBoardType() throws Exception {
        assertDepthFirst(run("1", "4", "0", "1", "1", ""), 14, SQUARE_START);
        assertDepthFirst(run("2", "5", "2", "1", "1", ""), 13, TRIANGLE_START);
        assertDepthFirst(run("3", "6", "2", "2", "3", "1", ""), 18, CROSS_START);
    }

    @Test
    public void hillClimbingShowsWhereItStopsWithEachHeuristic() throws Exception {
        for (String heuristic : new String[] {"1", "2", "3"}) {
            String out = run("2", "5", "2", "1", "2", heuristic, "");
            // The output must end with a 15-cell state, a blank line, a drawn board of spaces, 0s
            // and 1s, and a final Moves count; (?s) lets .* cross lines.
            assertTrue(out, out.matches("(?s).*[01]{15}\n\n[ 01\n]*Moves:\\d+\n"));
        }
    }

    @Test
    public void bestFirstAndAStarReachOnePegWithEachHeuristic() throws Exception {
        for (String search : new String[] {"3", "4"})
            for (String heuristic : new String[] {"1", "2", "3"}) {
                String out = run("1", "4", "0", "1", search, heuristic, "");
                assertTrue(out, out.contains("Finished because  I solved."));
                assertPath(out, "Solution after", SQUARE_START);
            }
    }

    @Test
    public void bestFirstAndAStarShowEachStateOnce() throws Exception {
        for (String search : new String[] {"3", "4"}) {
            String out = run("2", "5", "2", "1", search, "2", "");
            // Only states printed before the solution banner are compared, so the solution's own
            // listing is left out.
            List<String> shown = states(out.substring(0, out.indexOf("Solution after")));
            for (int i = 1; i < shown.size(); i++)
                assertNotEquals("iteration " + i, shown.get(i - 1), shown.get(i));
        }
    }

    @Test
    public void bestFirstAndAStarOnAnUnsolvableBoardEndWithTheFrontier() throws Exception {
        for (String search : new String[] {"3", "4"}) {
            // The answers match the solved square runs except for the two start answers.
            String out = run("1", "4", "1", "2", search, "1", "");
            assertFalse(out, out.contains("I solved"));
            assertTrue(out, out.contains("finished because frontier emptied"));
        }
    }

    @Test
    public void refusesChoicesOffTheMenu() throws Exception {
        String later = "Well, later...";
        assertTrue(run("4").endsWith(later));
        assertTrue(run("square").endsWith(later));
        assertTrue(run("3", "6", "4").endsWith("Ouch! Think it over and start again!"));
        assertTrue(run("1", "4", "0", "1", "5").endsWith(later));
        assertTrue(run("1", "4", "0", "1", "2", "4").endsWith(later));
    }

    @Test
    public void refusesStartsOffTheBoard() throws Exception {
        String off = "Dude, what you gave me is off the board. Start over again!";
        assertTrue(run("1", "4", "4", "0").endsWith(off));
        assertTrue(run("2", "5", "0", "5").endsWith(off));
        // cross offsets count from 1, so the size is a real row there
        assertTrue(run("3", "6", "2", "6", "3", "5").endsWith("Well, later..."));
        // Here the warning need only appear somewhere in the output, and run still requires a
        // clean exit.
        assertTrue(run("3", "6", "2", "1", "1", "1", "").contains("Woops!"));
    }
}

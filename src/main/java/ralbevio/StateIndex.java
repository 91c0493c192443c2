package ralbevio;

/**
 * A State that is ordered only by its state string.
 *
 */
public class StateIndex extends State {

    public StateIndex(String s, int h, State f) {
        super(s,h,f);
    }

    public StateIndex(String s, int h) {
        super(s,h);
    }

    public StateIndex(String s) {
        super(s);
    }

    // Only compare states here
    public int compareTo(Object o) {
        // Heuristic and father are ignored, so a sorted collection keeps at most one entry per
        // state string.
        State otherEva = (State)o;
        return state.compareTo(otherEva.state);
    }

}

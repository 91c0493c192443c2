package ralbevio;

/**
 * Possible <code>State</code> representation objects.<br>
 * Each <code>State</code> remembers its state representation, heuristic value,
 * and its "father" (its predecessor when starting from the starting state and moving foward)
 *
 */
public class State implements Comparable {

    public String        state;
    public int         heuristicValue;
    /**
     * Null unless given to the three-argument constructor.
     */
    public State     father;

    public State(String s, int h, State f) {
        heuristicValue = h;
        state = s;
        father = f;
    }

    public State(String s, int h) {
        heuristicValue = h;
        state = s;
    }

    /**
     * heuristicValue stays 0 here.
     */
    public State(String s) {
        state = s;
    }

    public void update(String s, int h) {
        heuristicValue = h;
        state = s;
    }

    // The father is not compared.
    // We compare the heuristic value first, then the state strings.
    public int compareTo(Object o) {
        // Ties on heuristic fall back to the state string, so two States compare equal only when
        // both match, and one string with two values stays twice in a sorted collection. Non-State
        // arguments throw ClassCastException.
        State otherEva = (State)o;
        if (heuristicValue > otherEva.heuristicValue) return 1;
        else if (heuristicValue < otherEva.heuristicValue) return -1;
        else return state.compareTo(otherEva.state);
    }

}

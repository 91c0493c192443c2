package ralbevio;

/**
 * Possible move representation objects.<br>
 * Each <code>Move</code> remembers its old and new states, the <code>Dot</code>
 * and <code>direction</code> it was...um...derived from, and its
 * <code>heuristicValue</code>.
 *
 */
public class Move {

    public String        oldState;
    public Dot         dot;
    public int         direction;
    public String        newState;
    /**
     * Not set by the constructor; stays 0 until assigned.
     */
    public int         heuristicValue;

    /**
     * p is one of the direction constants from Dot.
     */
    public Move(String os, Dot dt, int p, String ns) {
        oldState = os;
        dot = dt;
        direction = p;
        newState = ns;
    }

}

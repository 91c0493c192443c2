package ralbevio;

/**
 * A <code>Dot</code> is a slot in the Tableau that contains a peg.<br>
 * It is has an X and an Y value, a status (it is occupied by a peg or not),
 * and an array of pointers to its neighbouring Dots.<br>
 * It will be used as a part of the building material of a Tableau.<br>
 * An integer stores the group the Dot -belongs to
 *
 */
public class Dot {

    // Constant values
    /**
     * A Dot whose status is still -1 (NOT_INITIALIZED) shows as "x".
     */
    public  static final int    NOT_INITIALIZED = -1;
    public  static final int    FULL = 1;
    public  static final int    EMPTY = 0;

    // To be used for a Square type board
    /**
     * Direction constants double as indexes into friends; a Dot built with SqMax has room only for
     * the four square directions.
     */
    public  static final int    SqUp = 0;
    public  static final int    SqRight = 1;
    public  static final int    SqDown = 2;
    public  static final int    SqLeft = 3;
    public  static final int    SqMax = 4;
    
    // To be used for a Triangle type board
    public  static final int    TrRightUp = 0;
    public  static final int    TrRight = 1;
    public  static final int    TrDownRight = 2;
    public  static final int    TrDownLeft = 3;
    public  static final int    TrLeft = 4;
    public  static final int    TrLeftUp = 5;
    public  static final int    TrMax = 6;

    /**
     * Default friend capacity, large enough for the six triangle directions.
     */
    public  static final int    FriendMax = 6;

    // Properties
    private int                 x,y;            // Index "coordinates" of this Dot
    private int                 maxFriends = -1;// Maximum number of neighbouring Dots (1 for each direction)
    private Dot[]               friends;        // Dots surrounding this Dot (if those exist)
    private int                 status = NOT_INITIALIZED;// If this Dot holds a peg or not
    /**
     * Starts at Java's default 0, not Unbranded, so groupBrand(int) brands nothing until
     * setBrand(Unbranded) has reset the Dot.
     */
    private int                 groupBrand;     // The group into which this Dot is located (used in boards with disconnectivity)
    
    // Default brand values
    public  static final int    Unbranded = -1;
    public  static final int    FirstGroupID = 1;


    /**
     * Initializes the Dot to the specified position and status, and sets the maximum number of neighbouring Dots.
     *
     * @param  x            Index of this Dot
     * @param  y            Index of this Dot
     * @param  status       Status of this Dot
     * @param  maxFriends   Maximum number of allowed neighbouring Dots
     */
    public Dot(int x, int y, int status, int maxFriends) {
        super();
        this.x = x;
        this.y = y;
        this.status = status;
        this.maxFriends = maxFriends;
        friends = new Dot[maxFriends];
    }

    /**
     * Initializes the Dot to the specified position and status.
     * <br>Defaults <code>maxFriends</code> to <code>FriendMax</code>
     *
     * @param  x            Index of this Dot
     * @param  y            Index of this Dot
     * @param  status       Status of this Dot
     */
    public Dot(int x, int y, int status) {
        this(x, y, status, FriendMax);
    }

    /**
     * Initializes the Dot to the specified position.
     * <br>Defaults <code>status</code> to <code>FULL</code>
     *
     * @param  x            Index of this Dot
     * @param  y            Index of this Dot
     */
    public Dot(int x, int y) {
        this(x, y, FULL, FriendMax);
    }

    /**
     * Creates a Dot without position.<br>
     * Defaults <code>status</code> to <code>FULL</code><br>
     * We do not allocate <code>maxFriends</code> and <code>friends</code>.
     */
    public Dot() {
        // friends stays null and maxFriends -1 here, so addFriend, getFriend and isMovePossible
        // throw on such a Dot, while groupBrand simply skips its loop.
        status = FULL;
    }

    public int getX() {return x;}
    public int getY() {return y;}
    public int maxFriends() {return maxFriends;}
    public void addFriend(int p, Dot friend) {friends[p] = friend;}
    public Dot getFriend(int p) {return friends[p];}
    public boolean isFull() {if (status == FULL) return true; else return false;}
    public boolean isEmpty() {if (status == EMPTY) return true; else return false;}
    
    /**
     * Checks if our friend is full.
     *
     * @param  p            Index of Dot
     * @return              True if the Dot with this index is full
     */
    public boolean isFriendFull(int p) {
        // A missing neighbour counts as not full, so jumps over the board edge are refused.
        if (friends[p] == null) return false;
        else return friends[p].isFull();
    }

    /**
     * Calculates if a move is possible for the Dot-direction sets.
     * <br> Three conditions must be met:
     * <br>The current Dot must be empty
     * <br>The neighbouring Dot on the specified direction must be full.
     * <br>The Dot that is found two rows/collumns in the specified direction must also full.
     *
     * @param  p            Direction of the move
     * @return              TRUE if a move in this direction is possible
     */
    public boolean isMovePossible(int p) {

        // Moves are seen from the empty landing Dot: the peg two steps away in direction p jumps
        // over the neighbour into this Dot.
        if (isEmpty() == false) return false;               // Must be empty
        if (friends[p] == null) return false;               // There must be a DOT
        if (friends[p].isFull() == false) return false;     // There must be a Peg
        return friends[p].isFriendFull(p);                  // One more time
        
    }

    /**
     * Sets the status of the Dot
     *
     * @param  newStatus    Status of the Dot
     */
    public void setStatus(int newStatus) {status = newStatus;}

    /**
     * Returns the status of the Dot
     *
     * @return  Status of the Dot
     */
    public int getStatus() {return status;}
    
    /**
     * Returns FALSE for now
     *
     * @return  Always FALSE.
     */
    public boolean getCandidateMoves() {return false;};

    /**
     * Used for representing the Dot
     *
     * @return  String that represents the Dot
     */
    public String showStatus () {
        if (status == FULL) return "1";
        if (status == EMPTY) return "0";
        return "x";
    }

    public int showGroup () {
        // Unbranded prints as 0, the same as a Dot never branded.
        if (groupBrand == Unbranded) return 0;
        return groupBrand;
    }


//
//  GROUP STUFF
//

    /**
     * Sets the group-brand of the Dot.
     *
     * @param  groupID   The group to which the Dot belongs
     */
    public void setBrand(int groupID) {
        groupBrand = groupID;
    }
    
    /**
     * Returns the group-brand.
     *
     * @return   The group to which the Dot belongs
     */
    public int getGroupBrand() {return groupBrand;}

    /**
     * Finds out if the Dot has a group brand.
     *
     * @return   True for no group
     */
    public boolean isNotBranded() {
        if (groupBrand == Unbranded) return true;
        return false;
    }

    /**
     * Recursive function that brands a Dot and all its full neighbouring Dots.
     *
     * @param  groupID   The "current" group
     */
    public void groupBrand(int groupID) {
        // The brand is set before recursing, so cycles between neighbours end; recursion depth
        // grows with the group size. Only full neighbours are followed, but this Dot is branded
        // whatever its status.
        if (isNotBranded()) {
            setBrand(groupID);
            for (int p = 0; p < maxFriends(); p++)
                if ((friends[p] != null) && (friends[p].isFull()))
                    friends[p].groupBrand(groupID);  // Set brand and recurse
        }
    }

}

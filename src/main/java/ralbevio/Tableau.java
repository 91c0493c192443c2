package ralbevio;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Board of pegs whose state is one status character per dot, in the order of iterator(), so every
 * state string depends on that order staying fixed.
 */
public abstract class Tableau {

	// ////// CLASS  VARIABLES

	protected int size;

	protected Dot[][] tDot;

	public Vector visitedStates = new Vector(); // keeps all the states that

	// have been examined so far

	public Vector solution = new Vector(); // keeps the states of the solution path

	public String state; // current state as string

	protected int startingPegs = 0;

	/**
	 * Not read by the code here.
	 */
	protected int showSolutionWhenRemainingPegsAre = 3;

	// showing the board
	public abstract void showBoard(int pegsRemoved, boolean showStatus);

	public void showBoard() {
		showBoard(-1, true);
	}

	// show the status of the dots (occupied or not)
	public void showStatusOfDots(int pegsRemoved) {
		showBoard(pegsRemoved, true);

	}

	public void showStatusOfDots() {
		showBoard(-1, true);

	}

	// show the groups of the dots
	public void showGroups(int pegsRemoved) {
		showBoard(pegsRemoved, false);
	}

	public void showGroups() {
		showBoard(-1, false);
	}

	// iterating through the dots of the board
	public abstract Iterator iterator();

	/**
	 * Starting peg count, used by the search methods to work out how many pegs are left or have
	 * been removed.
	 */
	public int getMaxPegs() {
		return startingPegs;
	}

	public int getNumberOfFullDots() {
		int num = 0;
		Iterator i = iterator();
		while (i.hasNext()) {
			Dot d = (Dot) i.next();
			if (d.isFull())
				num++;
		}
		return (num);
	}

	/**
	 * Does the move at dot dot in direction direction: dot becomes full, its
	 * two friends in that direction become empty
	 * 
	 * @param dot
	 * @param direction
	 */
	public void doMove(Dot dot, int direction) {
		doMove(dot, direction, true);
	}

	/**
	 * Acts only when two dots exist in that direction; it does not check their statuses. With
	 * updateState false, the state field keeps the old board's value.
	 */
	public void doMove(Dot dot, int direction, boolean updateState) {
		Dot friend = null;
		Dot friendOfFriend = null;

		if (dot != null)
			friend = dot.getFriend(direction);
		if (friend != null)
			friendOfFriend = friend.getFriend(direction);
		if (friendOfFriend != null) {
			dot.setStatus(Dot.FULL);
			friend.setStatus(Dot.EMPTY);
			friendOfFriend.setStatus(Dot.EMPTY);
			if (updateState)
				state = stateFromBoard();
		}
	}

	/**
	 * Undoes the move Dot dot in direction direction
	 * 
	 * @param dot
	 * @param direction
	 */
	public void undoMove(Dot dot, int direction) {
		undoMove(dot, direction, true);
	}

	/**
	 * Exact mirror of doMove, so a doMove followed by this undoMove restores the three dots.
	 */
	public void undoMove(Dot dot, int direction, boolean updateState) {
		Dot friend = null;
		Dot friendOfFriend = null;

		if (dot != null)
			friend = dot.getFriend(direction);
		if (friend != null)
			friendOfFriend = friend.getFriend(direction);
		if (friendOfFriend != null) {
			dot.setStatus(Dot.EMPTY);
			friend.setStatus(Dot.FULL);
			friendOfFriend.setStatus(Dot.FULL);
			if (updateState)
				state = stateFromBoard();
		}
	}

	/**
	 * Returns the state that would occur if dot dot was moved in direction dir
	 * 
	 * @param dot
	 * @param dir
	 */
	public String stateIfMoved(Dot dot, int dir) {

		// The state field is not updated here, so after the undo it still matches the board.
		doMove(dot, dir, false);

		String newState = stateFromBoard();
		undoMove(dot, dir, false);

		return (newState);
	}

	/**
	 * computes the current state from the present pattern of the board. The
	 * state is the pattern of 0/1 in the board
	 */
	public String stateFromBoard() {
		// One character per dot, e.g. 15 for a size 5 triangle.
		String state = "";
		Iterator i = iterator();
		while (i.hasNext()) {
			Dot dot = (Dot) i.next();
			state = state + dot.showStatus();

		}

		return (state);
	}

	/**
	 * Sets up the internal structures according to the state passed
	 * 
	 * @param state
	 */
	public void updateBoardFromState(String state) {
		// The string must have at least as many characters as there are dots, or indexing throws.
		// Any character other than '1' empties its dot.
		char[] st = state.toCharArray();
		int sPos = 0;
		Iterator i = iterator();
		while (i.hasNext()) {
			Dot dot = (Dot) i.next();
			if (st[sPos++] == '1')
				dot.setStatus(Dot.FULL);
			else {
				dot.setStatus(Dot.EMPTY);
			}
		}
		this.state = state; // update the new state
	}

	/**
	 * returns a Vector of the moves to the children of the current state.
	 */
	public Vector getChildrenStates() {

		// creates a vector for all the children of the current state

		Vector children = new Vector();
		// Taken before the loop; stateIfMoved restores the board each time, so this stays the
		// parent of every child.
		String oldState = state;

		// just initializing
		Dot dot = null;
		int maxDir = -1;
		String newState = null;

		// run through all the possible next moves
		Iterator i = iterator();
		while (i.hasNext()) {
			dot = (Dot) i.next();
			maxDir = dot.maxFriends();
			for (int dir = 0; dir < maxDir; dir++) { // for all the dirs
				if (dot.isMovePossible(dir)) {
					newState = stateIfMoved(dot, dir);
					// Children already seen by a depth-first search are skipped.
					if (!visitedStates.contains(newState)) {
						// if the "successor" has not been visited yet
						// create the node (Move) of the children
						Move newMove = new Move(oldState, dot, dir, newState);
						children.add(newMove);
					}
				}
			}
		}

		return (children);
	}

	/**
	 * Solves the game using depth first search
	 */
	public void depthFirstSolve(int pegsRemoved) {

		// pegsRemoved is the depth and the index into solution, so solution must hold exactly
		// pegsRemoved entries on entry.
		String currentState = stateFromBoard();
		if (visitedStates.contains(currentState))
			return; // if we've already been here end search this branch

		// Never cleared, so each board is expanded at most once over the whole search.
		visitedStates.add(currentState); // we are now here marked as visited

		solution.add(pegsRemoved, currentState); // append the testState to the
		// state chain built so far

		// get the moves that are possible from this state
		Vector childrenStates = getChildrenStates();

		Iterator i = childrenStates.iterator();
		if (i.hasNext()) {
			// Do all the moves
			while (i.hasNext()) {
				Move mv = (Move) i.next();
				doMove(mv.dot, mv.direction);
				depthFirstSolve(pegsRemoved + 1); // call me again
				undoMove(mv.dot, mv.direction);
			}
		} else
		// else (no moves possible from this node)
		// and
		// if there is only one peg left
		if ((getMaxPegs() - pegsRemoved) == 1) {
			// found solution!!
			System.out.println("\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n"
					+ "    Solution at " + pegsRemoved + " moves." + "\n"
					+ "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n");

			// The replay ends on the last entry, which is the current board, so the callers'
			// undoMove calls still match.
			Iterator v = solution.iterator();
			int pegsRem = 0;
			while (v.hasNext()) {
				String st = (String) v.next();
				updateBoardFromState(st);
				showStatusOfDots(pegsRem++);
			}
		}
		// Removes this level's entry so the caller's size rule holds again.
		solution.remove(pegsRemoved);
	}

	/**
	 * Selectors for heuristicFunction; any other value gives size * size.
	 */
	public static final int HMaxDist = 1; // This denotes the max distance
	// heuristic
	public static final int HGroupsMult = 2; // This denotes the groups

	// cardinality heuristic
	public static final int HSumMinGroupsDist = 3; // and this denotes the

	// groups distance heuristic

	public int heuristicMaxDistance() {
		// Zero when fewer than two pegs remain, since a dot's distance to itself is 0.
		int max = 0;
		Iterator i = iterator();
		while (i.hasNext()) {
			Dot a = (Dot) i.next();
			if (a.isFull()) {
				// a new iterator for every a, to run through all the dots again
				Iterator j = iterator();

				while (j.hasNext()) {
					Dot b = (Dot) j.next();
					if (b.isFull()) {
						int distanceAB = distance(a, b);
						if (distanceAB > max)
							max = distanceAB;
					} // if
				} // inside while
			} // top if
		}
		return max;
	}

	protected int distance(Dot a, Dot b) {

		int aX = a.getX();
		int aY = a.getY();
		int bX = b.getX();
		int bY = b.getY();
		// TriangleBoard overrides this.
		return (Math.abs(aX - bX) + Math.abs(aY - bY)); // Manhattan distance
	}

	/**
	 * Solves the game using hill climbing
	 */
	public void hillClimbingSolve(int whichHeuristic) {
		// Each child is applied and undone in turn, so the board only changes through
		// updateBoardFromState.
		boolean finished = false;
		int moves = 0;

		String currentState = stateFromBoard();
		int currentEva = heuristicFunction(whichHeuristic);
		State currentEvaluatedState = new State(currentState, currentEva);
		Vector evaluatedChildren = new Vector();

		do {
			evaluatedChildren.clear(); // only this state's children
			// get the children states
			Vector childrenStates = getChildrenStates();

			Iterator c = childrenStates.iterator();

			if (c.hasNext()) {
				while (c.hasNext()) {
					Move mv = (Move) c.next();
					// do the move
					doMove(mv.dot, mv.direction);
					// evaluate the move with the heuristic function
					String childState = stateFromBoard();
					int childEva = heuristicFunction(whichHeuristic);
					State newEva = new State(childState, childEva);
					evaluatedChildren.add(newEva);

					// undo the move
					undoMove(mv.dot, mv.direction);
				} // while c
				// select the best
				Iterator e = evaluatedChildren.iterator();
				State bestChild = (State) e.next();
				while (e.hasNext()) {
					State aChild = (State) e.next();
					if (aChild.heuristicValue > bestChild.heuristicValue) {
						bestChild.heuristicValue = aChild.heuristicValue;
						bestChild.state = aChild.state;
					}

				} // while e

				// Stops when the current value is not greater than the chosen child's; moves only
				// when it is.
				if (currentEvaluatedState.heuristicValue <= bestChild.heuristicValue) {
					finished = true;
				}// if best

				else {
					// move to the best and recalculate the heuristic for the
					// new state
					currentState = bestChild.state;
					updateBoardFromState(currentState);
					currentEva = heuristicFunction(whichHeuristic);
					currentEvaluatedState.update(currentState, currentEva);
					showBoard();
					System.out.println("Moves:" + (++moves));
				}
			} else
			// else if no children
			// all branches have been checked
			{
				finished = true;
			} // else if no children

		}

		while (!finished);

		showBoard();
		System.out.println("Moves:" + moves);
	}

	/**
	 * Solves the game using best first search
	 */
	public void bestFirstSolve(int whichHeuristic) {
		int iteration = 0;
		State curState = new State(stateFromBoard(),
				heuristicFunction(whichHeuristic));
		// Each set is kept in step with its Index partner: every add or remove is done on both.
		TreeSet closed = new TreeSet();
		TreeSet closedIndex = new TreeSet();
		TreeSet frontier = new TreeSet();
		TreeSet frontierIndex = new TreeSet();
		Vector evaluatedChildren = new Vector();
		boolean finished;

		frontier.add(curState);
		frontierIndex.add(curState);

		showBoard();

		do {
			System.out.println("iteration: " + (iteration++));

			// Stops when one peg is left; an emptied frontier is caught below.
			if (getNumberOfFullDots() == 1) // evaluate
			// current
			// state
			{
				finished = true;
				System.out.println("Finished because  I solved.");
			} // if it is best return
			else {
				frontier.remove(curState);
				frontierIndex.remove(curState);
				if (!closed.contains(curState)) {
					evaluatedChildren.clear(); // only this state's children

					// get the children states
					Vector childrenStates = getChildrenStates();

					Iterator c = childrenStates.iterator();

					while (c.hasNext()) {

						Move mv = (Move) c.next();
						// do the move
						doMove(mv.dot, mv.direction);
						// evaluate it
						String childState = stateFromBoard();
						int childEva = heuristicFunction(whichHeuristic);
						State newEvaState = new State(childState, childEva,
								curState);
						evaluatedChildren.add(newEvaState);
						// undo move
						undoMove(mv.dot, mv.direction);
					} // while c
					// put them in the sorted container(frontier)
					Iterator e = evaluatedChildren.iterator();
					while (e.hasNext()) {
						State evaChild = (State) e.next();
						if (!(frontierIndex.contains(evaChild))
								&& (!(closedIndex.contains(evaChild)))) {
							frontier.add(evaChild);
							frontierIndex.add(evaChild);
						}
					} // while e
					closed.add(curState);
					closedIndex.add(curState);

				}// if not closed
				/* if frontier empty finish because it can't move from here */
				if (frontier.isEmpty()) {
					finished = true;
					System.out.println("finished because frontier emptied");
				}
				/* if frontier not empty check for the best in frontier */
				else {
					// check the best in frontier
					State bestInFrontier = (State) frontier.first();
					// updateBoardFromState also sets state, which getChildrenStates reads as the
					// parent.
					curState = bestInFrontier;
					// and make it as the current state
					frontier.remove(bestInFrontier);
					frontierIndex.remove(bestInFrontier);
					// move to it and find the new children
					updateBoardFromState(bestInFrontier.state);
					showBoard();
					finished = false;
				}
			} // else evaluate children
		} // do
		while (!finished);

		System.out.println("\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n"
				+ "    Solution after " + iteration + " iterations.\n"
				+ "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n");

		// father links run from this state back to the start, whose father is null.
		State tmp = curState;

		solution.add(tmp);
		while (tmp.father != null) {
			tmp = tmp.father;
			solution.add(tmp);
		}

		// solution is used as a stack here: the start is last in, so it is shown first.
		while (!solution.isEmpty()) {
			tmp = (State) solution.lastElement();
			solution.remove(tmp);
			updateBoardFromState(tmp.state);
			showBoard();
		}
	}

	/**
	 * Same as bestFirstSolve, except each child's value also counts the pegs removed so far.
	 */
	public void alphaStarSolve(int whichHeuristic) {
		int iteration = 0;
		State curState = new State(stateFromBoard(),
				heuristicFunction(whichHeuristic));
		TreeSet closed = new TreeSet();
		TreeSet closedIndex = new TreeSet();
		TreeSet frontier = new TreeSet();
		TreeSet frontierIndex = new TreeSet();
		Vector evaluatedChildren = new Vector();
		boolean finished;
		frontier.add(curState);
		frontierIndex.add(curState);

		showBoard();

		do {
			System.out.println("iteration: " + (iteration++));
			if (getNumberOfFullDots() == 1) // evaluate
			// current
			// state
			{
				finished = true;
				System.out.println("Finished because  I solved.");
			}// if it is best return
			else {
				frontier.remove(curState);
				frontierIndex.remove(curState);
				if (!closed.contains(curState)) {
					evaluatedChildren.clear(); // only this state's children

					// get the children states
					Vector childrenStates = getChildrenStates();

					Iterator c = childrenStates.iterator();

					while (c.hasNext()) {

						Move mv = (Move) c.next();
						// do the move
						doMove(mv.dot, mv.direction);
						// evaluate it
						String childState = stateFromBoard();
						int childEva = heuristicFunction(whichHeuristic);
						// Read while the child move is applied, e.g. 14 starting pegs and 11 left
						// after the move add 3.
						int distanceFromStart = startingPegs
								- getNumberOfFullDots();
						childEva = childEva + distanceFromStart;
						State newEvaState = new State(childState, childEva,
								curState);
						evaluatedChildren.add(newEvaState);
						// undo move
						undoMove(mv.dot, mv.direction);
					} // while c
					// put them in the sorted container(frontier)
					Iterator e = evaluatedChildren.iterator();
					while (e.hasNext()) {
						State evaChild = (State) e.next();
						if (!(frontierIndex.contains(evaChild))
								&& (!(closedIndex.contains(evaChild)))) {
							frontier.add(evaChild);
							frontierIndex.add(evaChild);
						}
					} // while e
					closed.add(curState);
					closedIndex.add(curState);

				}// if not closed
				// if frontier empty finish because cant move from here
				if (frontier.isEmpty()) {
					finished = true;
					System.out.println("finished because frontier emptied");
				}
				// if frontier not empty check for the best in frontier
				else {
					// check the best in frontier
					State bestInFrontier = (State) frontier.first();
					curState = bestInFrontier;
					// and make it as the current state
					frontier.remove(bestInFrontier);
					frontierIndex.remove(bestInFrontier);
					updateBoardFromState(bestInFrontier.state);
					showBoard();
					finished = false;
				}
			} // else evaluate children
		} // do
		while (!finished);

		System.out.println("\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n"
				+ "    Solution after " + iteration + " iterations.\n"
				+ "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n");

		State tmp = curState;
		solution.add(tmp);
		while (tmp.father != null) {
			tmp = tmp.father;
			solution.add(tmp);
		}

		while (!solution.isEmpty()) {
			tmp = (State) solution.lastElement();
			solution.remove(tmp);
			updateBoardFromState(tmp.state);
			showBoard();
		}
	}

	// the heuristic function
	public int heuristicFunction(int whichOne) {
		if (whichOne == HMaxDist) {
			return heuristicMaxDistance();
		} else {
			if (whichOne == HGroupsMult) {
				return heuristicGroupsMultitude();
			} else {
				if (whichOne == HSumMinGroupsDist) {
					return heuristicSumMinDistanceGroups();
				}
			}
		}
		// e.g. 25 for size 5.
		return size * size; // default heuristic function
	}

	// counts the groups of full dots, branding each group with its id

	public int heuristicGroupsMultitude() {
		int multitude = 0;
		int groupID = Dot.FirstGroupID;

		Iterator i = iterator();
		while (i.hasNext()) {
			Dot dot = (Dot) i.next();
			// Clears the brands from any earlier call so old groups do not carry over.
			dot.setBrand(Dot.Unbranded);
		}

		i = iterator();
		while (i.hasNext()) {
			Dot dot = (Dot) i.next();
			if (dot.isFull() && dot.isNotBranded()) {
				multitude++;
				dot.groupBrand(groupID++);
			}
		}
		return multitude;
	}

	public int heuristicSumMinDistanceGroups() {
		// Zero or one group gives 0; k groups give k(k-1)/2 pairs, e.g. 3 pairs for 3 groups.
		int numberOfGroups = heuristicGroupsMultitude();

		int firstGroup = Dot.FirstGroupID;
		int lastGroup = firstGroup + numberOfGroups - 1; // groups are
		// numbered from 1 to n
		int sumGroupDist = 0;
		for (int i = firstGroup; i <= lastGroup; i++) // for every group i
		{
			for (int j = i + 1; j <= lastGroup; j++) // for every group j for
			// i<j
			{
				Iterator ga = groupIterator(i); // for all dots a of group i
				sumGroupDist = sumGroupDist + minGroupDist(ga, j); // for all dots b of group j
			}
		}
		return sumGroupDist;
	}

	/**
	 * Every dot of group a is compared with every dot of group gB; nb is counted only while the
	 * first dot of group a is processed.
	 */
	private int minGroupDist(Iterator ga, int gB) {
		Dot a = null, b = null;
		// Starts at size * size, so any real distance replaces it.
		int dist = size * size;
		int na = 0, nb = 0;
		while (ga.hasNext()) {
			a = (Dot) ga.next();
			na++;
			Iterator gb = groupIterator(gB); // a new iterator for every a
			while (gb.hasNext()) {
				b = (Dot) gb.next();
				if (na == 1)
					nb++;
				int distAB = distance(a, b);
				if (distAB < dist)
					dist = distAB;
			}
		}
		// Multiplies before the integer division, e.g. dist 2, na 3, nb 2, size 5 gives 2 * 5 / 5
		// = 2.
		return (dist * (na + nb) / size); // weighted by the dots counted,
		// divided by size
	}

	// group iterator
	public Iterator groupIterator(int groupBrand) {
		return new GroupIterator(this, groupBrand);
	}
}

/*
 * Base for board dot iterators: subclasses supply next and hasNext, and remove does nothing.
 */
package ralbevio;

import java.util.Iterator;

public abstract class TableauIterator implements Iterator {

	public abstract Object next();

	public abstract boolean hasNext();

	public void remove() {
		// removal is not supported
	}
}

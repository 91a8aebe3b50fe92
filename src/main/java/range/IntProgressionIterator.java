/*
 * Walks a progression by adding step to nextValue until it equals last. It relies on last being
 * reachable from first, which IntProgression's constructor ensures.
 */
package range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {

    public final int last;

    public boolean hasNextValue;

    public int nextValue;

    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean notEmpty = false;
        if (step > 0) {
            if (first <= last) {
                notEmpty = true;
            }
        } else if (first >= last) {
            notEmpty = true;
        }
        // An empty progression, for example first 5 and last 1 with a positive step, starts
        // exhausted with nextValue parked at last.
        this.hasNextValue = notEmpty;
        this.nextValue = !notEmpty ? last : first;
    }

    public final boolean hasNext() {
        return this.hasNextValue;
    }

    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.nextValue;
        // Reaching last returns it once and clears hasNextValue; a later call sees last again and
        // throws. First 1, last 7, step 3 yields 1, 4, 7.
        if (value == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }

    public final void remove() {
        throwUnsupported();
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

/*
 * Arithmetic progression of ints from first by a non-zero step. The constructor moves last onto
 * the final value the step reaches, so iterators built by iterator() stop on it exactly.
 */
package range;

import java.util.Iterator;

public abstract class IntProgression implements Iterable<Integer> {

    public final int first;

    public final int last;

    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        boolean increasing = false;
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = start;
            if (step > 0) {
                increasing = true;
            }
            // If start is not before the end in the step's direction, last stays as given.
            if (increasing) {
                if (start < endInclusive) {
                    // move the end back onto the last value reachable from the start
                    int endMod = endInclusive % step;
                    endMod = endMod < 0 ? endMod + step : endMod;
                    int startMod = start % step;
                    startMod = startMod < 0 ? startMod + step : startMod;
                    int diff = (endMod - startMod) % step;
                    endInclusive -= diff < 0 ? diff + step : diff;
                }
            } else {
                if (step >= 0) {
                    throw new IllegalArgumentException("Step is zero.");
                }
                if (start > endInclusive) {
                    // move the end up onto the last value reachable from the start
                    int negStep = -step;
                    // The same alignment uses the step's magnitude. For start 10, end 0, step -3:
                    // startMod 1, endMod 0, diff 1, so last rises to 1 (10, 7, 4, 1).
                    int startMod = start % negStep;
                    startMod = startMod < 0 ? startMod + negStep : startMod;
                    int endMod = endInclusive % negStep;
                    endMod = endMod < 0 ? endMod + negStep : endMod;
                    int diff = (startMod - endMod) % negStep;
                    endInclusive += diff < 0 ? diff + negStep : diff;
                }
            }
            this.last = endInclusive;
            this.step = step;
        }
    }

    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}

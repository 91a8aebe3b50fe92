package range;

import java.util.Iterator;

public abstract class IntProgression implements Iterable<Integer> {

    public final int first;

    public final int last;

    public final int step;

    /**
     * A step of zero is rejected. Integer.MIN_VALUE is rejected because the negative branch
     * negates the step, and that negation would overflow.
     */
    public IntProgression(int i, int i2, int i3) {
        boolean z = false;
        if (i3 == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (i3 == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = i;
            if (i3 > 0) {
                z = true;
            }
            if (z) {
                if (i < i2) {
                    // move the end back onto the last value reachable from the start
                    int endMod = i2 % i3;
                    // The % operator can give a negative result for negative operands. Adding the
                    // step maps it into 0..step-1.
                    endMod = endMod < 0 ? endMod + i3 : endMod;
                    int startMod = i % i3;
                    startMod = startMod < 0 ? startMod + i3 : startMod;
                    int diff = (endMod - startMod) % i3;
                    // For example, first 0, last 10, step 3 gives endMod 1, startMod 0 and diff 1,
                    // so last becomes 9.
                    i2 -= diff < 0 ? diff + i3 : diff;
                }
            } else {
                if (i3 >= 0) {
                    throw new IllegalArgumentException("Step is zero.");
                }
                if (i > i2) {
                    // move the end up onto the last value reachable from the start
                    int negStep = -i3;
                    int startMod = i % negStep;
                    startMod = startMod < 0 ? startMod + negStep : startMod;
                    int endMod = i2 % negStep;
                    endMod = endMod < 0 ? endMod + negStep : endMod;
                    int diff = (startMod - endMod) % negStep;
                    // For example, first 10, last 0, step -3 gives startMod 1, endMod 0 and diff
                    // 1, so last becomes 1.
                    i2 += diff < 0 ? diff + negStep : diff;
                }
            }
            // When the progression is empty, last keeps the given value.
            this.last = i2;
            this.step = i3;
        }
    }

    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}

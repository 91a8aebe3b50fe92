/*
 * Inclusive int range with step 1 whose equality treats every empty range as equal, with hashCode
 * kept consistent.
 */
package range;

public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Two empty ranges are equal whatever their bounds; otherwise the bounds must match, so an
        // empty range never equals a non-empty one.
        if (!isEmpty() || !((IntRange) obj).isEmpty()) {
            IntRange other = (IntRange) obj;
            if (this.first != other.first || this.last != other.last) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        if (isEmpty()) {
            // All empty ranges share -1, so they hash alike, matching equals.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    public String toString() {
        int first = this.first;
        int last = this.last;
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append("..");
        sb.append(last);
        return sb.toString();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}

/*
 * Class with no fields of its own: equality compares GlobalOptions.DEFAULT with itself rather than
 * any per-instance state, and the hash code is DEFAULT's hash, the same for every instance. clone
 * makes a plain Object copy, and equals and hashCode delegate to b and c.
 */
package com.bumptech.glide;

import singletons.GlobalOptions;
import app.card.MultiModeHelper;
import app.util.ObjectUtils;

public final class a_2 implements Cloneable {
    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean b(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        // Both values compared below are this same shared object, not fields of this or other.
        MultiModeHelper f = GlobalOptions.DEFAULT;
        Object otherF = f;
        Object thisF = f;
        if (!ObjectUtils.areEqual(thisF, otherF)) {
            return false;
        }
        return true;
    }

    public final int c() {
        return GlobalOptions.DEFAULT.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // The instanceof test repeats the check b already makes.
        return o instanceof a_2 && b(o);
    }

    @Override
    public final int hashCode() {
        return c();
    }
}

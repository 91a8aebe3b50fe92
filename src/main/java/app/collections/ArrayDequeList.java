/*
 * Removes elements by index from a CircularDeque and reports its count as the size. The deque
 * keeps its elements in a circular array that starts at slot head and spans count slots. Removing
 * the last or first element clears that slot in place. Removing an inner element closes the gap by
 * shifting the shorter side one slot, wrapping around the end of the array when needed.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

import app.index.IndexChecks;

public abstract class ArrayDequeList extends AbstractList implements List {
    @Override
    public final Object remove(int index) {
        // Every method here assumes this is a CircularDeque; the cast throws otherwise.
        CircularDeque deque = (CircularDeque) this;
        IndexChecks.checkElementIndex(index, deque.count);
        Object element = null;
        if (index == com.bumptech.glide.e_2.getLastIndex(deque)) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int head = deque.head;
            // Maps the logical last index to its physical slot in the circular array.
            int lastPosition = deque.positiveMod(com.bumptech.glide.e_2.getLastIndex(deque) + head);
            Object[] elements = deque.elements;
            element = elements[lastPosition];
            elements[lastPosition] = null;
            deque.count--;
        } else if (index == 0) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            Object[] elements = deque.elements;
            int head = deque.head;
            element = elements[head];
            elements[head] = null;
            deque.head = deque.incremented(head);
            deque.count--;
        } else {
            // Example: with array length 8, head 6 and count 5, the elements occupy slots 6, 7, 0,
            // 1 and 2. Removing index 1 gives position 7; since 1 < 2, slot 6 moves to slot 7,
            // slot 6 is cleared and head advances.
            int position = deque.positiveMod(deque.head + index);
            Object[] elements = deque.elements;
            Object removed = elements[position];
            // Shift whichever side of the removed element is shorter
            if (index < deque.count >> 1) {
                int head = deque.head;
                if (position >= head) {
                    ArrayCopyKt.copyInto(head + 1, head, position, elements, elements);
                } else {
                    // The front side wraps: shift slots 0 to position-1 up one, carry the last
                    // array slot into slot 0, then shift the slots from head onward up one.
                    ArrayCopyKt.copyInto(1, 0, position, elements, elements);
                    Object[] wrapped = deque.elements;
                    wrapped[0] = wrapped[wrapped.length - 1];
                    int wrappedHead = deque.head;
                    ArrayCopyKt.copyInto(wrappedHead + 1, wrappedHead, wrapped.length - 1, wrapped, wrapped);
                }
                Object[] shifted = deque.elements;
                int oldHead = deque.head;
                shifted[oldHead] = null;
                deque.head = deque.incremented(oldHead);
            } else {
                int head = deque.head;
                int lastPosition = deque.positiveMod(com.bumptech.glide.e_2.getLastIndex(deque) + head);
                Object[] shifted = deque.elements;
                int next = position + 1;
                if (position <= lastPosition) {
                    ArrayCopyKt.copyInto(position, next, lastPosition + 1, shifted, shifted);
                } else {
                    // The back side wraps: shift the tail down one, carry slot 0 into the last
                    // array slot, then shift slots 1 to lastPosition down one.
                    ArrayCopyKt.copyInto(position, next, shifted.length, shifted, shifted);
                    Object[] wrapped = deque.elements;
                    wrapped[wrapped.length - 1] = wrapped[0];
                    ArrayCopyKt.copyInto(0, 1, lastPosition + 1, wrapped, wrapped);
                }
                // Clears the vacated slot so the array keeps no stale reference.
                deque.elements[lastPosition] = null;
            }
            deque.count--;
            element = removed;
        }
        return element;
    }

    @Override
    public final int size() {
        return ((CircularDeque) this).count;
    }
}

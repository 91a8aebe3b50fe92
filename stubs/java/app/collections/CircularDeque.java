package app.collections;

/**
 * Stand-in for Kotlin's kotlin.collections.ArrayDeque: a ring buffer of {@code count} elements
 * starting at {@code head}. Only what ArrayDequeList's removal reads is here, plus get and
 * addLast so that the list can hold anything.
 */
public class CircularDeque extends ArrayDequeList {
    public Object[] elements = new Object[10];
    public int head;
    public int count;

    public final int positiveMod(int index) {
        return index >= elements.length ? index - elements.length : index;
    }

    public final int incremented(int index) {
        return index == elements.length - 1 ? 0 : index + 1;
    }

    @Override
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + count);
        }
        return elements[positiveMod(head + index)];
    }

    public void addLast(Object element) {
        if (count == elements.length) {
            Object[] grown = new Object[elements.length * 2];
            for (int i = 0; i < count; i++) {
                grown[i] = get(i);
            }
            elements = grown;
            head = 0;
        }
        elements[positiveMod(head + count)] = element;
        count++;
    }
}

/*
 * Collects Disposable objects so they can be released together, and disposes any later addition at
 * once after the group itself is disposed. The mode field, fixed at construction, selects what
 * resources holds: an open-addressing ObjectHashSet for 0, a LinkedList otherwise, and every
 * public method dispatches on it. The volatile disposed flag is read without the lock for a quick
 * exit and read again inside synchronized(this) before resources is touched. Disposal detaches the
 * storage under the lock and disposes the members outside it, gathering their errors.
 */
package app.disposables;

import app.containers.DisposableHolder;
import app.errors.MultipleErrorsException;
import app.internal.ExceptionWrapper;
import app.internal.ObjectHashSet;
import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableHolder {

    // 0 keeps the resources in a hash set, any other value in a linked list
    public final int mode;

    /**
     * Null until the first add; it holds an ObjectHashSet or a List depending on mode and is set
     * back to null when the group is disposed.
     */
    public Object resources;

    /**
     * Once true it stays true; it is only written under the lock, and reads outside the lock give
     * cheap early exits.
     */
    public volatile boolean disposed;

    public CompositeDisposable(int mode) {
        this.mode = mode;
    }

    /**
     * List-mode add creates the LinkedList lazily; on a disposed group it disposes the argument
     * and returns false instead of storing it.
     */
    private boolean addInternal(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List list = (List) resources;
                    if (resources == null) {
                        list = new LinkedList();
                        resources = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /**
     * Returns false when the group is disposed or empty, or does not hold the item; List.remove
     * drops only the first equal entry, so a disposable added twice stays in the list once.
     */
    private boolean removeInternal(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List list = (List) resources;
            if (list == null || !list.remove(disposable)) {
                return false;
            }
            return true;
        }
    }

    /**
     * The flag is set and the list detached inside the lock, so concurrent add and remove calls
     * see disposed and stop; the members are disposed after the lock is released.
     */
    private void disposeAll() {
        if (disposed) {
            return;
        }
        List list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            list = (List) resources;
            resources = null;
        }

        ArrayList errors = null;
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // A failing member does not end the loop: after the throwIfFatal check its throwable
            // is collected, and the rest are still disposed.
            try {
                ((Disposable) it.next()).dispose();
            } catch (Throwable throwable) {
                e_2.throwIfFatal(throwable);

                if (errors == null) {
                    errors = new ArrayList();

                }
                errors.add(throwable);
            }
        }
        if (errors == null) {
            return;
        }

        // A single failure is rethrown through ExceptionWrapper.wrap; two or more are bundled into
        // one MultipleErrorsException.
        if (errors.size() == 1) {
            Throwable error = (Throwable) errors.get(0);

            throw ExceptionWrapper.wrap(error);
        }
        throw new MultipleErrorsException(errors);
    }

    public final boolean add(Disposable disposable) {
        switch (this.mode) {
            // Hash-set mode follows the same steps as addInternal and creates the set on the first
            // add.
            case 0:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            ObjectHashSet resources = (ObjectHashSet) this.resources;
                            if (resources == null) {
                                resources = new ObjectHashSet();
                                this.resources = resources;
                            }
                            resources.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            default:
                return addInternal(disposable);
        }
    }

    public final boolean remove(Disposable disposable) {
        switch (this.mode) {
            case 0:
                if (disposable == null) {
                    throw new NullPointerException("Disposable item is null");
                }
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            ObjectHashSet set = (ObjectHashSet) resources;
                            if (set != null) {
                                Object[] keys = set.keys;
                                int mask = set.mask;
                                // Mixes hashCode with a multiply and a high-bit fold, masks it to
                                // the table size, then probes forward one slot at a time until it
                                // reaches an equal key or an empty slot; the key is found only if
                                // ObjectHashSet placed it using the same formula.
                                int hash = disposable.hashCode() * -1640531527;
                                int index = (hash ^ hash >>> 16) & mask;
                                Object current = keys[index];
                                if (current == null) {
                                    return false;
                                }
                                if (!current.equals(disposable)) {
                                    while (true) {
                                        index = (index + 1) & mask;
                                        Object candidate = keys[index];
                                        if (candidate == null) {
                                            return false;
                                        }
                                        if (candidate.equals(disposable)) {
                                            break;
                                        }
                                    }
                                }
                                set.size--;
                                // move later entries of the probe chain back into the freed slot
                                int next = index + 1;
                                while (true) {
                                    next &= mask;
                                    Object moved = keys[next];
                                    if (moved == null) {
                                        // An empty slot ends the chain, so the current gap is
                                        // cleared and the removal is reported.
                                        keys[index] = null;
                                        return true;
                                    }
                                    int movedHash = moved.hashCode() * -1640531527;
                                    int home = (movedHash ^ movedHash >>> 16) & mask;
                                    // The entry at next may fill the gap only if its home slot is
                                    // not cyclically inside (index, next]. With mask 7 and a gap
                                    // at 2, an entry at 3 with home 2 moves to 2 and the gap
                                    // becomes 3. An entry at 4 with home 4 then stays, and next
                                    // moves on to 5.
                                    if (index <= next ? index >= home || home > next : index >= home && home > next) {
                                        keys[index] = moved;
                                        index = next;
                                        next = index + 1;
                                    } else {
                                        // Past the end of the table, next wraps to 0 through the
                                        // mask at the top of the loop.
                                        next++;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            default:
                return removeInternal(disposable);
        }
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                if (!disposed) {
                    ObjectHashSet resources;
                    ArrayList errors;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        disposed = true;
                        resources = (ObjectHashSet) this.resources;
                        errors = null;
                        this.resources = null;
                    }
                    if (resources == null) {
                        return;
                    }
                    // Walks the raw key array, so empty slots come up and the instanceof test
                    // skips those nulls.
                    for (Object key : resources.keys) {
                        if (key instanceof Disposable) {
                            try {
                                ((Disposable) key).dispose();
                            } catch (Throwable throwable) {
                                e_2.throwIfFatal(throwable);

                                if (errors == null) {
                                    errors = new ArrayList();
                                }
                                errors.add(throwable);
                            }
                        }
                    }
                    if (errors == null) {
                        return;
                    }
                    if (errors.size() == 1) {

                        throw ExceptionWrapper.wrap((Throwable) errors.get(0));
                    }
                    throw new MultipleErrorsException(errors);
                }
                return;
            default:
                disposeAll();
                return;
        }
    }

    /**
     * Disposes the item only when remove found and dropped it; an item that is not held, or any
     * item once the group is disposed, is left alone and false is returned.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        switch (this.mode) {
            case 0:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }
}

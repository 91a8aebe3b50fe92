/*
 * Creates extras pre-filled with a copy of another's entries in a.
 */
package viewmodel;

public final class ViewModelCreationExtras extends CreationExtras {
    public ViewModelCreationExtras(CreationExtras initialExtras) {
        super();
        this.a.putAll(initialExtras.a);
    }
}

/*
 * Pairs a view model class with an initializer function; the constructor takes only the class and
 * always sets the initializer to j0_2.v.
 */
package viewmodel;

import androidx.lifecycle.j0_2;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final Function1 initializer;

    public ViewModelInitializer(
            Class viewModelClass
) {
        this.viewModelClass = viewModelClass;
        this.initializer = j0_2.v;
    }
}

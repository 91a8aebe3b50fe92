package viewmodel;

import androidx.lifecycle.j0_2;

import za.l_2;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final l_2 initializer;

    public ViewModelInitializer(
            Class viewModelClass
) {
        this.viewModelClass = viewModelClass;
        // All instances share j0_2.v; only viewModelClass tells them apart.
        this.initializer = j0_2.v;
    }
}

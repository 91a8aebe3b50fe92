package viewmodel;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import i5.r_2;

public final class ViewModelFactory implements n0_2 {
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final m0_2 e(
            Class modelClass,
            ViewModelCreationExtras extras
    ) {
        m0_2 viewModel = null;
        // There is no break, so when several initializers match the last one wins.
        for (final ViewModelInitializer initializer: initializers)
            if (r_2.c(initializer.viewModelClass, modelClass)) {
                Object created = initializer.initializer.invoke(extras);
                // A result that is not an m0_2 becomes null, which overwrites any earlier match
                // and leads to the throw below.
                viewModel = created instanceof m0_2 ? (m0_2) created : null;
            }
        // This also fires when no initializers were given.
        if (viewModel == null) throw new IllegalArgumentException(
                    "No initializer set for given class " + modelClass.getName()
            );
        return viewModel;
    }

    // Factory.create(String) is unsupported.
    // This Factory requires `CreationExtras` to be passed into `create` method.
    @Override
    public final m0_2 a(Class modelClass) {
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported. " +
                        " This Factory requires `CreationExtras` to be passed into `create` method."
        );
    }
}

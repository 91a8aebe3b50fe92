package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

import i5.r_2;

public final class ViewModelFactory implements n0_2 {
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(
            Class modelClass,
            ViewModelCreationExtras extras
    ) {
        ViewModel viewModel = null;
        // There is no break, so when several initializers match the last one wins.
        for (final ViewModelInitializer initializer: initializers)
            if (r_2.c(initializer.viewModelClass, modelClass)) {
                Object created = initializer.initializer.invoke(extras);
                // A result that is not a ViewModel becomes null, which overwrites any earlier match
                // and leads to the throw below.
                viewModel = created instanceof ViewModel ? (ViewModel) created : null;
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
    public final ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported. " +
                        " This Factory requires `CreationExtras` to be passed into `create` method."
        );
    }
}

package androidx.lifecycle;

import viewmodel.ViewModelCreationExtras;

/**
 * Stand-in for androidx's ViewModelProvider.Factory (lifecycle 2.5) under its R8 name: create, also
 * with creation extras.
 */
public interface n0_2 {
    ViewModel create(Class modelClass);

    ViewModel create(Class modelClass, ViewModelCreationExtras extras);
}

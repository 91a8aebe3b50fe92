package androidx.lifecycle;

import viewmodel.ViewModelCreationExtras;

/**
 * Stand-in for androidx's ViewModelProvider.Factory (lifecycle 2.5) under its R8 name: a = create,
 * e = create with creation extras.
 */
public interface n0_2 {
    ViewModel a(Class modelClass);

    ViewModel e(Class modelClass, ViewModelCreationExtras extras);
}

package androidx.lifecycle;

import viewmodel.ViewModelCreationExtras;

/**
 * Stand-in for androidx's ViewModelProvider.Factory (lifecycle 2.5) under its R8 name: a = create,
 * e = create with creation extras.
 */
public interface n0_2 {
    m0_2 a(Class modelClass);

    m0_2 e(Class modelClass, ViewModelCreationExtras extras);
}

package k8;

/** Stand-in for firebase-installations' PersistedInstallation.RegistrationStatus under its R8 name. */
public enum c_2 {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}

/*
 * Five registration states, with ordinals in declaration order.
 */
package installations;

/** Stand-in for firebase-installations' PersistedInstallation.RegistrationStatus. */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}

package app.provider;

/** Stand-in for the javax.inject Provider that datatransport's Dagger factory reads its slots from. */
public interface InstanceProvider {
    Object get();
}

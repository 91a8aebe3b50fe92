package app.lambda;

/**
 * Stand-in for Kotlin's Lambda base class under a renamed class: a function of a given arity.
 */
public abstract class ArityLambda {
    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }
}

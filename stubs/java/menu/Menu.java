package menu;

/** Stand-in for Guava's AbstractFuture as its AtomicHelper copy (app.base.ActionCallback) names it. */
public abstract class Menu {
}

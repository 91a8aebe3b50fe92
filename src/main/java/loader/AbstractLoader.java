/*
 * Abstract base that implements Loader without adding any members.
 */
package loader;

public abstract class AbstractLoader implements Loader {}

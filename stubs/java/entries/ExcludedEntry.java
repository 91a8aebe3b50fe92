package entries;

/** Stand-in for a library entry type that TaskDispatcher's filter drops. */
public class ExcludedEntry {
}

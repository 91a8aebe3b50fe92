package app.payment;

/** Stand-in for the base of an unidentified library value class: an id and a name. */
public abstract class BaseRecord {
    public final int id;
    public final String name;

    public BaseRecord(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

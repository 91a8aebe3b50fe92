/*
 * Keeps a conditional user property's values in final fields. Unlike the Play services class, it
 * is not parcelable.
 */
package y5;

/**
 * Stand-in for a Play services internal (ConditionalUserPropertyParcel under its R8 name), with just
 * the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class c_2 {
    public final String appId;
    public final String origin;
    public final r5_2 attribute;
    public final long createdTime;
    public final boolean active;
    public final String eventName;
    public final p_2 firstEvent;
    public final long timeout;
    public final p_2 secondEvent;
    public final long timeToLive;
    public final p_2 thirdEvent;

    public c_2(String appId, String origin, r5_2 attribute, long createdTime, boolean active,
            String eventName, p_2 firstEvent, long timeout, p_2 secondEvent, long timeToLive,
            p_2 thirdEvent) {
        this.appId = appId;
        this.origin = origin;
        this.attribute = attribute;
        this.createdTime = createdTime;
        this.active = active;
        this.eventName = eventName;
        this.firstEvent = firstEvent;
        this.timeout = timeout;
        this.secondEvent = secondEvent;
        this.timeToLive = timeToLive;
        this.thirdEvent = thirdEvent;
    }
}

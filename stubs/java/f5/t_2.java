package f5;

/**
 * Stand-in for a Play services internal (a GoogleCertificates result parcel under its R8 name), with
 * just the members that app.auth.parcel.TypedParcelCreator calls.
 */
public class t_2 {
    public final boolean flag;
    public final String name;
    public final int firstValue;
    public final int secondValue;

    public t_2(boolean flag, String name, int firstValue, int secondValue) {
        this.flag = flag;
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}

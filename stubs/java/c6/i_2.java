package c6;

/** Stand-in for Play services' TaskCompletionSource under its R8 name: a = setResult. */
public class i_2 {
    public Object result;
    public boolean complete;

    public synchronized void a(Object value) {
        result = value;
        complete = true;
    }
}

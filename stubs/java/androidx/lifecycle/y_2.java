package androidx.lifecycle;

/**
 * Stand-in for androidx's LiveData under its R8 name, as its postValue runnable (RunnableDispatcher kind 6) sees
 * it: a = the data lock, f = the pending value, k = the "not set" marker, i = setValue.
 */
public class y_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    public void i(Object newValue) {
        value = newValue;
    }
}

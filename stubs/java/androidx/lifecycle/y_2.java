package androidx.lifecycle;

/**
 * Stand-in for androidx's LiveData under its R8 name, as its postValue runnable (RunnableDispatcher kind 6) sees
 * it: dataLock, the pending value pendingData, the "not set" marker NOT_SET, and setValue.
 */
public class y_2 {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public Object value;

    public void setValue(Object newValue) {
        value = newValue;
    }
}

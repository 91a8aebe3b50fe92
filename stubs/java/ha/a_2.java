package ha;

/** Stand-in for an RxJava-style error consumer under its R8 name: d = accept. */
public interface a_2 {
    void d(Object value);
}

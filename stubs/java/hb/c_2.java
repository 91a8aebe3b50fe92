package hb;

/** Stand-in for an RxJava-style observer under its R8 name: c = onError. */
public interface c_2 {
    void c(Throwable error);
}

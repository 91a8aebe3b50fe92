package e;

/** Stand-in for the measurement rules engine's run state under its R8 name, with its variables. */
public class d_2 {
    public Object variables;
}

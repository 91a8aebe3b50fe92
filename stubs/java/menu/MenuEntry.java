package menu;

/** Stand-in for AbstractFuture's Listener node (a callback and its executor). */
public class MenuEntry {
    public Runnable task;
    public MenuEntry next;
}

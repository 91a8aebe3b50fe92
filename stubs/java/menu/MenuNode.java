package menu;

/** Stand-in for AbstractFuture's Waiter node (a waiting thread). */
public class MenuNode {
    public volatile Thread thread;
    public volatile MenuNode next;
}

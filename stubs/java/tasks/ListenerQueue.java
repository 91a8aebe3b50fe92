package tasks;

import java.util.ArrayDeque;

import listener.ExecutorListener;

/** Stand-in for Play services' task listener queue: listeners wait here until the task completes. */
public class ListenerQueue {
    private final ArrayDeque queue = new ArrayDeque();

    public synchronized void add(Object listener) {
        queue.add(listener);
    }

    /** Hands every waiting listener the completed task, once. */
    public void flush(androidx.emoji2.text.t_2 task) {
        while (true) {
            Object listener;
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            ((ExecutorListener) listener).onComplete(task);
        }
    }
}

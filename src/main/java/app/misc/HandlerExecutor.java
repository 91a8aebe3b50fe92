/*
 * Executor that hands each runnable to the handler's post, so tasks run on that handler's thread
 * in queue order.
 */
package app.misc;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor
{
  public final Handler mHandler;

  public HandlerExecutor(x0.h_2 handler)
  {
    this.mHandler = handler;
  }

  @Override
  public final void execute(Runnable r)
  {
    this.mHandler.post(r);
  }
}

/*
 * An Executor that runs each task synchronously on the calling thread; ExecutorManager.ioExecutor
 * holds one.
 */
package com.netease.nimlib.thread;

import com.ali.fixHelper;

import java.util.concurrent.Executor;

final class DirectExecutor
  implements Executor
{
  static
  {
    fixHelper.fixfunc(new int[]{3065, 1});
  }

  @Override
  public final void execute(Runnable paramRunnable) {
      paramRunnable.run();
  }
}

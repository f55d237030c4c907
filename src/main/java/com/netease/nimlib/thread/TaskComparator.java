/*
 * A Comparator that casts both arguments to Runnable and forwards them to ExecutorManager.compare,
 * which orders them as PriorityTask instances; compare does not use the stored ExecutorManager.
 */
package com.netease.nimlib.thread;

import com.ali.fixHelper;

import java.util.Comparator;

final class TaskComparator
  implements Comparator
{
  final ExecutorManager outer;

  static
  {
    fixHelper.fixfunc(new int[]{3066, 1});
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
      return ExecutorManager.compare((Runnable) paramObject1, (Runnable) paramObject2);
  }

  TaskComparator(ExecutorManager paramExecutorManager)
  {
    this.outer = paramExecutorManager;
  }
}

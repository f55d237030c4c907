/*
 * Wraps a ThreadPoolExecutor that starts on first use. Its queue is a PriorityBlockingQueue
 * ordered by TaskComparator, so every submitted Runnable is wrapped in a PriorityTask: execute
 * queues at priority 0 and a(Runnable) at 1. Higher priority runs first, and equal priorities run
 * in submission order. b() shuts the pool down, and a later submit starts a new one. Static fields
 * provide a DirectExecutor and two ExecutorConfig presets.
 */
package com.netease.nimlib.thread;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.ali.fixHelper;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorManager
  implements Executor
{
  public static Executor ioExecutor = null;
  public static ExecutorConfig cpuExecutor;
  public static ExecutorConfig singleExecutor;
  private final String name;
  private final ExecutorConfig config;
  private ExecutorService executorService;
  /**
   * Set by a field initializer, so it exists before the constructor may call a(); the stored outer
   * reference is not used by compare.
   */
  Comparator<Runnable> taskComparator = new TaskComparator(this);

  public ExecutorManager(String name, ExecutorConfig config, boolean autoStart)
  {
    this.name = name;
    this.config = config;
    if (autoStart)
      a();
  }

  public final synchronized void a() {
      // 启动线程池：任务按 PriorityTask 的次序（优先级，再先来后到）
      if (executorService != null) {
          return;
      }
      // keepAliveSeconds is passed with TimeUnit.MILLISECONDS, so the 30000 set by ExecutorConfig
      // means 30 seconds. The priority queue is unbounded, so the pool adds no threads beyond
      // corePoolSize, because extra threads are only added when the queue refuses a task.
      ThreadPoolExecutor pool = new ThreadPoolExecutor(config.corePoolSize, config.maxPoolSize, config.keepAliveSeconds, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(16, taskComparator), new NamedThreadFactory(name));
      // With allowCoreTimeout true, as in cpuExecutor, idle core threads also exit after the
      // keep-alive.
      pool.allowCoreThreadTimeOut(config.allowCoreTimeout);
      executorService = pool;
  }

  public final synchronized void b() {
      if (executorService != null) {
          // shutdownNow interrupts running tasks and drops queued ones; setting the field to null
          // lets the next submit start a new pool through a().
          executorService.shutdownNow();
          executorService = null;
      }
  }

  public final synchronized void a(Runnable runnable) {
      // 优先执行
      if (executorService == null) {
          a();
      }
      // Priority 1 sorts ahead of every queued priority-0 task but does not interrupt a task that
      // is already running.
      executorService.execute(new PriorityTask(runnable, 1));
  }

  @Override
  public final synchronized void execute(Runnable runnable) {
      if (executorService == null) {
          a();
      }
      executorService.execute(new PriorityTask(runnable, 0));
  }

  static
  {
    fixHelper.fixfunc(new int[]{3161, 3162, 3163, 3164});
    __clinit__();
  }

  static void __clinit__()
  {
    ioExecutor = new DirectExecutor();
    cpuExecutor = new ExecutorConfig(3, 5, true);
    singleExecutor = new ExecutorConfig(1, 1, false);
  }

  /** 两个排队任务的先后（TaskComparator 用） */
  static int compare(Runnable first, Runnable second)
  {
    // The casts assume every queued Runnable is a PriorityTask; a(Runnable) and execute wrap each
    // submission, which keeps this true.
    return PriorityTask.compareTasks((PriorityTask) first, (PriorityTask) second);
  }

  static final class NamedThreadFactory
    implements ThreadFactory
  {
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    static
    {
      fixHelper.fixfunc(new int[]{10122, 1});
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Threads are named prefix#1, prefix#2 and so on; as daemon threads they do not keep the
        // process alive.
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }

    NamedThreadFactory(String paramString)
    {
      SecurityManager localSecurityManager = System.getSecurityManager();
      // Takes the SecurityManager's thread group when one is installed, and otherwise the creating
      // thread's group.
      this.group = (localSecurityManager != null ? localSecurityManager.getThreadGroup() : Thread.currentThread().getThreadGroup());
      this.namePrefix = (paramString + "#");
    }
  }

  private static final class PriorityTask
    implements Runnable
  {
    private static int sequence;
    private Runnable runnable;
    private int priority;
    /**
     * Each task takes the next value of sequence when it is built; this value breaks ties so that
     * tasks of equal priority run first in, first out.
     */
    private int order = sequence++;

    static
    {
      fixHelper.fixfunc(new int[]{9960, 1});
      __clinit__();
    }

    public PriorityTask(Runnable runnable, int priority)
    {
      this.runnable = runnable;
      this.priority = priority;
    }

    static void __clinit__()
    {
      sequence = 0;
    }

    @Override
    public final void run() {
        runnable.run();
    }

    public static final int compareTasks(PriorityTask paramPriorityTask1, PriorityTask paramPriorityTask2)
    {
      // Higher priority sorts first: priorities 1 and 0 give 0 - 1 = -1, so the priority-1 task
      // comes first. Equal priorities fall back to order: orders 5 and 7 give -2, so the earlier
      // task runs first.
      if (paramPriorityTask1.priority != paramPriorityTask2.priority)
        return paramPriorityTask2.priority - paramPriorityTask1.priority;
      return paramPriorityTask1.order - paramPriorityTask2.order;
    }
  }

  public static final class ExecutorConfig
  {
    public int corePoolSize;
    public int maxPoolSize;
    public int keepAliveSeconds;
    public boolean allowCoreTimeout;

    public ExecutorConfig(int corePoolSize, int maxPoolSize, boolean allowCoreTimeout)
    {
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      // keepAliveSeconds is 30000 for every config, and a() passes it as milliseconds.
      this.keepAliveSeconds = 30000;
      this.allowCoreTimeout = allowCoreTimeout;
    }
  }
}

/*
 * Dagger factory that hands out a new RateMeWorker.RateMeWorkerFactory on every get(), while the
 * factory itself is one shared instance.
 */
package ru.quasano.money.rateme;

import dagger.internal.Factory;

public final class RateMeWorkerFactory implements Factory<RateMeWorker.RateMeWorkerFactory> {
  public static RateMeWorkerFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static RateMeWorker.RateMeWorkerFactory createWorker() {
    return new RateMeWorker.RateMeWorkerFactory();
  }

  @Override
  public RateMeWorker.RateMeWorkerFactory get() {
    return createWorker();
  }

  /**
   * The holder class is initialized on the first getInstance() call, so the singleton is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RateMeWorkerFactory instance = new RateMeWorkerFactory();

    static RateMeWorkerFactory getInstance() {
      return instance;
    }
  }
}

/*
 * Lets Dagger obtain ChangeSelectedThemeWorker.ChangeSelectedThemeWorkerFactory, which needs no
 * dependencies: create returns one shared instance of this class, and each get builds a new worker
 * factory through newInstance.
 */
package ru.quasano.money.view.worker;

import dagger.internal.Factory;

public final class ChangeSelectedThemeWorkerFactory implements Factory<ChangeSelectedThemeWorker.ChangeSelectedThemeWorkerFactory> {
  @Override
  public ChangeSelectedThemeWorker.ChangeSelectedThemeWorkerFactory get() {
    return newInstance();
  }

  public static ChangeSelectedThemeWorkerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeSelectedThemeWorker.ChangeSelectedThemeWorkerFactory newInstance() {
    return new ChangeSelectedThemeWorker.ChangeSelectedThemeWorkerFactory();
  }

  /**
   * Initialised on first use of create, so the shared instance is built lazily without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final ChangeSelectedThemeWorkerFactory INSTANCE = new ChangeSelectedThemeWorkerFactory();
  }
}

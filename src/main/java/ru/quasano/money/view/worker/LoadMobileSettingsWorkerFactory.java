/*
 * Lets Dagger obtain LoadMobileSettingsWorker.LoadMobileSettingsWorkerFactory, which needs no
 * dependencies: create returns one shared instance of this class, and each get builds a new worker
 * factory through newInstance.
 */
package ru.quasano.money.view.worker;

import dagger.internal.Factory;

public final class LoadMobileSettingsWorkerFactory implements Factory<LoadMobileSettingsWorker.LoadMobileSettingsWorkerFactory> {
  @Override
  public LoadMobileSettingsWorker.LoadMobileSettingsWorkerFactory get() {
    return newInstance();
  }

  public static LoadMobileSettingsWorkerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadMobileSettingsWorker.LoadMobileSettingsWorkerFactory newInstance() {
    return new LoadMobileSettingsWorker.LoadMobileSettingsWorkerFactory();
  }

  /**
   * Initialised on first use of create, so the shared instance is built lazily without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final LoadMobileSettingsWorkerFactory INSTANCE = new LoadMobileSettingsWorkerFactory();
  }
}

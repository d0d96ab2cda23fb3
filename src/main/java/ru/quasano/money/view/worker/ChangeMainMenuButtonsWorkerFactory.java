/*
 * Lets Dagger obtain ChangeMainMenuButtonsWorker.ChangeMainMenuButtonsWorkerFactory, which needs
 * no dependencies: create returns one shared instance of this class, and each get builds a new
 * worker factory through newInstance.
 */
package ru.quasano.money.view.worker;

import dagger.internal.Factory;

public final class ChangeMainMenuButtonsWorkerFactory implements Factory<ChangeMainMenuButtonsWorker.ChangeMainMenuButtonsWorkerFactory> {
  @Override
  public ChangeMainMenuButtonsWorker.ChangeMainMenuButtonsWorkerFactory get() {
    return newInstance();
  }

  public static ChangeMainMenuButtonsWorkerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeMainMenuButtonsWorker.ChangeMainMenuButtonsWorkerFactory newInstance() {
    return new ChangeMainMenuButtonsWorker.ChangeMainMenuButtonsWorkerFactory();
  }

  /**
   * Initialised on first use of create, so the shared instance is built lazily without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final ChangeMainMenuButtonsWorkerFactory INSTANCE = new ChangeMainMenuButtonsWorkerFactory();
  }
}

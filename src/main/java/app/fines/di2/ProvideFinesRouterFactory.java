/*
 * Supplies the FinesMessageNotifier from FinesModule.provideMessageNotifier, calling the module
 * afresh at each get.
 */
package app.fines.di2;

import app.fines.di2.FinesMessageNotifier;

/**
 * Provider factory for the fines message notifier, as FinesModule provides it.
 */
public final class ProvideFinesRouterFactory implements dagger.internal.Factory<FinesMessageNotifier> {
  private final FinesModule module;

  public ProvideFinesRouterFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public FinesMessageNotifier get() {
    return provideMessageNotifier(module);
  }

  public static ProvideFinesRouterFactory create(FinesModule module) {
    return new ProvideFinesRouterFactory(module);
  }

  /**
   * Static path usable without a factory instance. A null notifier fails with NullPointerException
   * before any caller sees it.
   */
  public static FinesMessageNotifier provideMessageNotifier(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMessageNotifier());
  }
}

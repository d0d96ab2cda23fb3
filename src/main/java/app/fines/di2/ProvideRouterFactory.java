/*
 * Supplies the AdditionalDataRouter that FinesModule.provideNotifier returns. The provided type,
 * not the method names, decides where the value is injected.
 */
package app.fines.di2;

import navigation.AdditionalDataRouter;

/**
 * Provider factory for the additional data router, as FinesModule provides it.
 */
public final class ProvideRouterFactory implements dagger.internal.Factory<AdditionalDataRouter> {
  private final FinesModule module;

  public ProvideRouterFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public AdditionalDataRouter get() {
    return provideNotifier(module);
  }

  public static ProvideRouterFactory create(FinesModule module) {
    return new ProvideRouterFactory(module);
  }

  /**
   * A null router from the module is refused with NullPointerException.
   */
  public static AdditionalDataRouter provideNotifier(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotifier());
  }
}

/*
 * Supplies the DefaultAPI from FinesModule.provideDefaultApi. The instance get and the static
 * provideDefaultApi let callers go through a factory object or use the module directly.
 */
package app.fines.di2;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;

/**
 * Provider factory for the default fines API, as FinesModule provides it.
 */
public final class ProvideDefaultApiFactory implements dagger.internal.Factory<DefaultAPI> {
  private final FinesModule module;

  public ProvideDefaultApiFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public DefaultAPI get() {
    return provideDefaultApi(module);
  }

  public static ProvideDefaultApiFactory create(FinesModule module) {
    return new ProvideDefaultApiFactory(module);
  }

  /**
   * A null from the module fails here with NullPointerException instead of reaching the injection
   * site.
   */
  public static DefaultAPI provideDefaultApi(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultApi());
  }
}

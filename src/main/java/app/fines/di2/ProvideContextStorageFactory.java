/*
 * Supplies the NetworkState that FinesModule.provideStorage builds from a Context. get reads the
 * Context provider on each call and passes it, with the module, to the static provideStorage,
 * which refuses a null result.
 */
package app.fines.di2;

import android.content.Context;
import fines.network.interceptor.NetworkState;

/**
 * Provider factory for the network state built from the current Context, as FinesModule provides it.
 */
public final class ProvideContextStorageFactory implements dagger.internal.Factory<NetworkState> {
  private final FinesModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ProvideContextStorageFactory(FinesModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkState get() {
    // The Context is fetched anew at each call, so each NetworkState is built from whatever
    // Context the provider gives at that moment.
    return provideStorage(module, contextProvider.get());
  }

  public static ProvideContextStorageFactory create(FinesModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ProvideContextStorageFactory(module, contextProvider);
  }

  public static NetworkState provideStorage(FinesModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStorage(context));
  }
}

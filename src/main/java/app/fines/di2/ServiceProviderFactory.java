/*
 * Dagger factory that yields a RegistrationCertificateStore from FinesModule.provideAnalytics,
 * passing a Context taken from its provider.
 */
package app.fines.di2;

import android.content.Context;

import certificate.RegistrationCertificateStore;

public final class ServiceProviderFactory implements dagger.internal.Factory<RegistrationCertificateStore> {
  private final FinesModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ServiceProviderFactory(FinesModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached: each get asks the context provider and the module again.
   */
  @Override
  public RegistrationCertificateStore get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static ServiceProviderFactory create(FinesModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ServiceProviderFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides makes a null return from the module fail with a NullPointerException
   * instead of being injected.
   */
  public static RegistrationCertificateStore provideAnalytics(FinesModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context));
  }
}

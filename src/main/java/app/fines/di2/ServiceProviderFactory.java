package app.fines.di2;

import android.content.Context;

import certificate.RegistrationCertificateStore;

/**
 * Provider factory for the store built by FinesModule from the current Context.
 */
public final class ServiceProviderFactory implements e5.c_2<RegistrationCertificateStore> {
  private final FinesModule module;

  private final g6.a_2<Context> contextProvider;

  public ServiceProviderFactory(FinesModule module, g6.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationCertificateStore get() {
    return provideService(module, contextProvider.get());
  }

  public static ServiceProviderFactory create(FinesModule module,
      g6.a_2<Context> contextProvider) {
    return new ServiceProviderFactory(module, contextProvider);
  }

  public static RegistrationCertificateStore provideService(FinesModule instance, Context context) {
    // The wrapper call on the module result is applied before the value is handed out.
    return e5.f_2.f(instance.provideAnalytics(context));
  }
}

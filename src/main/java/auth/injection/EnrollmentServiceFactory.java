/*
 * Builds an EnrollmentService from an OkHttpClient and a HostConfig by calling EnrollmentModule's
 * provideIdentificationStatusApi. The instance form keeps the module and two providers; each get
 * pulls a value from both providers and hands them to the static method, which throws if the
 * module returns null. Nothing is cached, so every get asks the module again.
 */
package auth.injection;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.quasano.money.auth.di.EnrollmentModule;
import ru.quasano.money.auth.enrollment.EnrollmentService;

public final class EnrollmentServiceFactory implements Factory<EnrollmentService> {
  private final EnrollmentModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HostConfig> hostConfigProvider;

  /**
   * The constructor and create store their arguments as given, with no null checks; a null module
   * or provider fails only once get runs.
   */
  public EnrollmentServiceFactory(EnrollmentModule module, Provider<OkHttpClient> clientProvider,
      Provider<HostConfig> hostConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  public static EnrollmentServiceFactory create(EnrollmentModule module,
      Provider<OkHttpClient> clientProvider, Provider<HostConfig> hostConfigProvider) {
    return new EnrollmentServiceFactory(
        module,
        clientProvider,
        hostConfigProvider);
  }

  public static EnrollmentService provideIdentificationStatusApi(EnrollmentModule module, OkHttpClient client,
      HostConfig hostConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideIdentificationStatusApi(client, hostConfig));
  }

  @Override
  public EnrollmentService get() {
    return provideIdentificationStatusApi(module, clientProvider.get(), hostConfigProvider.get());
  }
}

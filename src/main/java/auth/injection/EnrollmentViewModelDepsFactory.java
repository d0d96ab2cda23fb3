/*
 * Turns an EnrollmentService into an IdentificationStatusSource through EnrollmentModule's
 * provideIdentificationStatusRepository. Each get draws the service from its provider afresh, so
 * whether repeated gets share one service is up to that provider, and the static method throws if
 * the module returns null. No result is kept here, so each get returns whatever the module builds
 * on that call.
 */
package auth.injection;

import app.auth.IdentificationStatusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.quasano.money.auth.di.EnrollmentModule;
import ru.quasano.money.auth.enrollment.EnrollmentService;

public final class EnrollmentViewModelDepsFactory implements Factory<IdentificationStatusSource> {
  private final EnrollmentModule module;

  private final Provider<EnrollmentService> enrollmentServiceProvider;

  public EnrollmentViewModelDepsFactory(EnrollmentModule module,
      Provider<EnrollmentService> enrollmentServiceProvider) {
    this.module = module;
    this.enrollmentServiceProvider = enrollmentServiceProvider;
  }

  public static EnrollmentViewModelDepsFactory create(EnrollmentModule module,
      Provider<EnrollmentService> enrollmentServiceProvider) {
    return new EnrollmentViewModelDepsFactory(
        module,
        enrollmentServiceProvider);
  }

  public static IdentificationStatusSource provideIdentificationStatusRepository(EnrollmentModule module,
      EnrollmentService enrollmentService) {
    return Preconditions.checkNotNullFromProvides(module.provideIdentificationStatusRepository(enrollmentService));
  }

  @Override
  public IdentificationStatusSource get() {
    return provideIdentificationStatusRepository(module, enrollmentServiceProvider.get());
  }
}

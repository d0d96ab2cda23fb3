/*
 * Yields an EnrollmentApi only through the static provideEnrollmentApi, which hands the HostConfig
 * and OkHttpClient, in that order, to EnrollmentModule and throws if the module returns null.
 */
package auth.injection;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import enrollment.EnrollmentApi;
import ru.quasano.money.auth.di.EnrollmentModule;

public final class EnrollmentApiFactory implements Factory<EnrollmentApi> {
  public static EnrollmentApi provideEnrollmentApi(EnrollmentModule enrollmentModule, HostConfig hostConfig, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(enrollmentModule.provideEnrollmentApi(hostConfig, okHttpClient));
  }

  @Override
  public EnrollmentApi get() {
    // No module or arguments are stored, so get always throws instead of building one.
    throw new RuntimeException("This object cannot be provided without an instance of EnrollmentModule, HostConfig and OkHttpClient");
  }
}

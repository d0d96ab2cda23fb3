/*
 * Builds a session repository from the Class2faApi by delegating to the authenticator API module.
 * Dagger's check throws NullPointerException if the module returns null.
 */
package di.authenticator;

import dagger.internal.Preconditions;

import app.sessions.SessionRepository;

import ru.quasano.money.authenticator.api.di.AuthenticatorApiModule;
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi;

public final class AuthenticatorServiceFactory {
  public static SessionRepository provideAuthenticatorApiRepository(AuthenticatorApiModule module, Class2faApi api) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticatorApiRepository(api));
  }
}

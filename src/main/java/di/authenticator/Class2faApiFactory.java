/*
 * Creates the Class2faApi from an HTTP client and a host configuration through the authenticator
 * API module. Dagger's check rejects a null result with a NullPointerException.
 */
package di.authenticator;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;

import ru.quasano.money.authenticator.api.di.AuthenticatorApiModule;
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi;

public final class Class2faApiFactory {
  public static Class2faApi provideClass2faApi(AuthenticatorApiModule module, OkHttpClient client, HostConfig hostConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideClass2faApi(client, hostConfig));
  }
}

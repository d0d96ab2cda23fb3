/*
 * Yields a WalletAuthApi only through the static provideAuthApi, which passes the OkHttpClient and
 * HostConfig to AuthCommonModule's provideSignInApiService and throws if that returns null.
 */
package auth.injection;

import okhttp3.OkHttpClient;

import app.hosts.HostConfig;
import app.wallet.auth.WalletAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.auth.di.AuthCommonModule;

public final class AuthCommonApiFactory implements Factory<WalletAuthApi> {
  public static WalletAuthApi provideAuthApi(AuthCommonModule authCommonModule, OkHttpClient okHttpClient, HostConfig hostConfig) {
    return Preconditions.checkNotNullFromProvides(authCommonModule.provideSignInApiService(okHttpClient, hostConfig));
  }

  @Override
  public WalletAuthApi get() {
    // With no module, client or host config held, get always throws; callers need the static
    // method instead.
    throw new RuntimeException("This object cannot be provided without an instance of AuthCommonModule, OkHttpClient and HostConfig");
  }
}

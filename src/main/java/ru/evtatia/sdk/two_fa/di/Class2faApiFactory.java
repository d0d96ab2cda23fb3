/*
 * Supplies a Class2faApi by passing the Config and OkHttpClient to the module's provideTwoFaApi;
 * Dagger's checkNotNullFromProvides throws if the module returns null.
 */
package ru.evtatia.sdk.two_fa.di;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi;
import ru.evtatia.sdk.two_fa.Config;

public final class Class2faApiFactory {
  public static Class2faApi provideApi(TwoFaModule module, Config config, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(module.provideTwoFaApi(config, client));
  }
}

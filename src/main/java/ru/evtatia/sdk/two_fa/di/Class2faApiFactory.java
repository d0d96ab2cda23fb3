package ru.evtatia.sdk.two_fa.di;

import okhttp3.OkHttpClient;

import e5.c_2;
import e5.f_2;
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi;
import ru.evtatia.sdk.two_fa.Config;

public final class Class2faApiFactory implements c_2<Class2faApi> {
  /**
   * Config and client are passed together, so the API uses whichever client the caller supplies.
   */
  public static Class2faApi provideApi(TwoFaModule module, Config config, OkHttpClient client) {
    return f_2.f(module.provideTwoFaApi(config, client));
  }
}

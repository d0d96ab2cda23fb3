/*
 * Gets the OkHttpClient from the module, given the Android Context and a TwoFaInterceptor;
 * TwoFaComponent calls it once for every Class2faApi it creates.
 */
package ru.evtatia.sdk.two_fa.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import ru.evtatia.sdk.two_fa.net.interceptor.TwoFaInterceptor;

public final class HttpClientFactory {
  public static OkHttpClient provideHttpClient(TwoFaModule module, Context context,
      TwoFaInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(context, interceptor));
  }
}

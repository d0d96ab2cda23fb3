package ru.evtatia.sdk.two_fa.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import e5.c_2;
import e5.f_2;
import ru.evtatia.sdk.two_fa.net.interceptor.TwoFaInterceptor;

public final class HttpClientFactory implements c_2<OkHttpClient> {
  /**
   * The client built here receives both the context and the interceptor, so both must come from
   * the same component.
   */
  public static OkHttpClient provideHttpClient(TwoFaModule module, Context context,
      TwoFaInterceptor interceptor) {
    return f_2.f(module.provideOkHttpClient(context, interceptor));
  }
}

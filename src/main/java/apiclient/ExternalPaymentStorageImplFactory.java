/*
 * Supplies ExternalPaymentStorageImpl instances. get() takes a Context and a Gson from their
 * providers on each call and hands them to newInstance, the one place that calls the constructor.
 * create() only wraps the two providers.
 */
package apiclient;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ExternalPaymentStorageImpl on every get(); all of them share one preferences file.
 */
public final class ExternalPaymentStorageImplFactory implements Factory<ExternalPaymentStorageImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ExternalPaymentStorageImplFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExternalPaymentStorageImpl get() {
    // Nothing is cached here, so the Context and Gson are fetched again for every storage built.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static ExternalPaymentStorageImplFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ExternalPaymentStorageImplFactory(contextProvider, gsonProvider);
  }

  public static ExternalPaymentStorageImpl newInstance(Context context, Gson gson) {
    return new ExternalPaymentStorageImpl(context, gson);
  }
}

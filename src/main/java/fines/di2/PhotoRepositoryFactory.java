package fines.di2;

import android.content.Context;

import com.google.gson.Gson;

import e5.c_2;

import g6.a_2;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.data.photo.PhotoProvidersBinaryResponseProcessor;
import ru.quasano.sdk.fines.data.photo.PhotoProvidersResponseProcessor;
import ru.quasano.sdk.fines.data.photo.PhotoRepositoryImpl;

/**
 * Each get() pulls all six dependencies and builds a new repository.
 */
public final class PhotoRepositoryFactory implements c_2<PhotoRepositoryImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<OkHttpClient> clientProvider;

  private final a_2<PhotoProvidersResponseProcessor> responseProcessorProvider;

  private final a_2<PhotoProvidersBinaryResponseProcessor> binaryProcessorProvider;

  private final a_2<SdkPreferences> schedulerProvider;

  private final a_2<Gson> gsonProvider;

  public PhotoRepositoryFactory(a_2<Context> contextProvider,
      a_2<OkHttpClient> clientProvider,
      a_2<PhotoProvidersResponseProcessor> responseProcessorProvider,
      a_2<PhotoProvidersBinaryResponseProcessor> binaryProcessorProvider,
      a_2<SdkPreferences> schedulerProvider, a_2<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.responseProcessorProvider = responseProcessorProvider;
    this.binaryProcessorProvider = binaryProcessorProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PhotoRepositoryFactory create(a_2<Context> contextProvider,
      a_2<OkHttpClient> clientProvider,
      a_2<PhotoProvidersResponseProcessor> responseProcessorProvider,
      a_2<PhotoProvidersBinaryResponseProcessor> binaryProcessorProvider,
      a_2<SdkPreferences> schedulerProvider, a_2<Gson> gsonProvider) {
    return new PhotoRepositoryFactory(contextProvider, clientProvider, responseProcessorProvider,
        binaryProcessorProvider, schedulerProvider, gsonProvider);
  }

  /**
   * Arguments must follow the constructor's order, context first and gson last; swapping the two
   * processors would type-check only if their types matched.
   */
  public static PhotoRepositoryImpl newInstance(Context context, OkHttpClient client,
      PhotoProvidersResponseProcessor responseProcessor,
      PhotoProvidersBinaryResponseProcessor binaryProcessor, SdkPreferences schedulerProvider,
      Gson gson) {
    return new PhotoRepositoryImpl(context, client, responseProcessor, binaryProcessor, schedulerProvider, gson);
  }

  @Override
  public PhotoRepositoryImpl get() {
    return newInstance(contextProvider.get(), clientProvider.get(), responseProcessorProvider.get(),
        binaryProcessorProvider.get(), schedulerProvider.get(), gsonProvider.get());
  }
}

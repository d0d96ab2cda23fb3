/*
 * Supplies PhotoRepositoryImpl for Dagger from six inputs: an Android Context, an OkHttpClient,
 * the plain and binary response processors, SdkPreferences and Gson. create only stores the six
 * Providers; each get resolves them in constructor order and passes the results to newInstance,
 * which builds a new repository every time. The two processor types are the ones built by the
 * neighbouring processor factories.
 */
package fines.di2;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.data.photo.PhotoProvidersBinaryResponseProcessor;
import ru.quasano.sdk.fines.data.photo.PhotoProvidersResponseProcessor;
import ru.quasano.sdk.fines.data.photo.PhotoRepositoryImpl;

public final class PhotoRepositoryFactory implements Factory<PhotoRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<PhotoProvidersResponseProcessor> responseProcessorProvider;

  private final Provider<PhotoProvidersBinaryResponseProcessor> binaryProcessorProvider;

  private final Provider<SdkPreferences> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Parameter order must match create, newInstance and get; the two processor Providers sit
   * between client and preferences, and Gson comes last.
   */
  public PhotoRepositoryFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<PhotoProvidersResponseProcessor> responseProcessorProvider,
      Provider<PhotoProvidersBinaryResponseProcessor> binaryProcessorProvider,
      Provider<SdkPreferences> schedulerProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.responseProcessorProvider = responseProcessorProvider;
    this.binaryProcessorProvider = binaryProcessorProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PhotoRepositoryFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<PhotoProvidersResponseProcessor> responseProcessorProvider,
      Provider<PhotoProvidersBinaryResponseProcessor> binaryProcessorProvider,
      Provider<SdkPreferences> schedulerProvider, Provider<Gson> gsonProvider) {
    return new PhotoRepositoryFactory(contextProvider, clientProvider, responseProcessorProvider,
        binaryProcessorProvider, schedulerProvider, gsonProvider);
  }

  /**
   * Builds the repository directly from resolved values; Gson is passed last, after
   * SdkPreferences, unlike the processor factories where it comes second.
   */
  public static PhotoRepositoryImpl newInstance(Context context, OkHttpClient client,
      PhotoProvidersResponseProcessor responseProcessor,
      PhotoProvidersBinaryResponseProcessor binaryProcessor, SdkPreferences schedulerProvider,
      Gson gson) {
    return new PhotoRepositoryImpl(context, client, responseProcessor, binaryProcessor, schedulerProvider, gson);
  }

  @Override
  public PhotoRepositoryImpl get() {
    // Six provider calls run left to right on every get; a failure in one stops the later ones and
    // no repository is built.
    return newInstance(contextProvider.get(), clientProvider.get(), responseProcessorProvider.get(),
        binaryProcessorProvider.get(), schedulerProvider.get(), gsonProvider.get());
  }
}

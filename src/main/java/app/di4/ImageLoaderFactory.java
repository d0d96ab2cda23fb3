/*
 * Supplies an ImageLoader from AppModule.provideImageLoader, given a Context and an OkHttpClient
 * resolved from providers at each get(). Nothing is cached, so whether calls share a loader
 * depends on how the providers and the module behave.
 */
package app.di4;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.AppModule;
import ru.quasano.money.images.loader.ImageLoader;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Whichever OkHttpClient this provider yields is the one the image loader receives; the client
   * is not chosen here.
   */
  private final Provider<OkHttpClient> clientProvider;

  public ImageLoaderFactory(AppModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static ImageLoaderFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ImageLoaderFactory(module, contextProvider, clientProvider);
  }

  public static ImageLoader provideImageLoader(AppModule module, Context context,
      OkHttpClient client) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideImageLoader(context, client));
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module, contextProvider.get(), clientProvider.get());
  }
}

/*
 * Builds FeatureDependenciesProvider objects for Dagger: get pulls one value from each stored
 * Provider and passes them to newInstance, which constructs a fresh object on every call.
 */
package app.shortcut.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.common.messages.ResourceFailureMessageProvider;

import ru.quasano.money.images.loader.ImageLoader;

public final class ImageSourceFactory implements Factory<FeatureDependenciesProvider> {
  private final Provider<ResourceFailureMessageProvider> sourceProvider;

  private final Provider<ImageLoader> loaderProvider;

  public ImageSourceFactory(Provider<ResourceFailureMessageProvider> sourceProvider,
      Provider<ImageLoader> loaderProvider) {
    this.sourceProvider = sourceProvider;
    this.loaderProvider = loaderProvider;
  }

  public static ImageSourceFactory create(
      Provider<ResourceFailureMessageProvider> sourceProvider,
      Provider<ImageLoader> loaderProvider) {
    return new ImageSourceFactory(sourceProvider, loaderProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the Providers; argument order matches
   * FeatureDependenciesProvider's constructor.
   */
  public static FeatureDependenciesProvider newInstance(
      ResourceFailureMessageProvider source, ImageLoader loader) {
    return new FeatureDependenciesProvider(source, loader);
  }

  @Override
  public FeatureDependenciesProvider get() {
    // Queries both providers on each call, so nothing is cached here; any sharing comes from the
    // providers.
    return newInstance(sourceProvider.get(), loaderProvider.get());
  }
}

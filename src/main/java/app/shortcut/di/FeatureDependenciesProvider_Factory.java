package app.shortcut.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.common.messages.ResourceFailureMessageProvider;

import ru.quasano.money.images.loader.ImageLoader;

/**
 * Builds a new provider on every get(); nothing is kept between calls.
 */
public final class FeatureDependenciesProvider_Factory implements Factory<FeatureDependenciesProvider> {
  private final Provider<ResourceFailureMessageProvider> sourceProvider;

  private final Provider<ImageLoader> loaderProvider;

  public FeatureDependenciesProvider_Factory(Provider<ResourceFailureMessageProvider> sourceProvider,
      Provider<ImageLoader> loaderProvider) {
    this.sourceProvider = sourceProvider;
    this.loaderProvider = loaderProvider;
  }

  public static FeatureDependenciesProvider_Factory create(
      Provider<ResourceFailureMessageProvider> sourceProvider,
      Provider<ImageLoader> loaderProvider) {
    return new FeatureDependenciesProvider_Factory(sourceProvider, loaderProvider);
  }

  /**
   * Argument order must follow the constructor: message provider first, then loader.
   */
  public static FeatureDependenciesProvider newInstance(
      ResourceFailureMessageProvider source, ImageLoader loader) {
    return new FeatureDependenciesProvider(source, loader);
  }

  @Override
  public FeatureDependenciesProvider get() {
    return newInstance(sourceProvider.get(), loaderProvider.get());
  }
}

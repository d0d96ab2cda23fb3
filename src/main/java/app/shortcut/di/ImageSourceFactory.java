package app.shortcut.di;

import e5.c_2;

import g6.a_2;

import app.common.messages.ResourceFailureMessageProvider;

import ru.quasano.money.images.loader.ImageLoader;

/**
 * Builds a new provider on every get(); nothing is kept between calls.
 */
public final class ImageSourceFactory implements c_2<FeatureDependenciesProvider> {
  private final a_2<ResourceFailureMessageProvider> sourceProvider;

  private final a_2<ImageLoader> loaderProvider;

  public ImageSourceFactory(a_2<ResourceFailureMessageProvider> sourceProvider,
      a_2<ImageLoader> loaderProvider) {
    this.sourceProvider = sourceProvider;
    this.loaderProvider = loaderProvider;
  }

  public static ImageSourceFactory create(
      a_2<ResourceFailureMessageProvider> sourceProvider,
      a_2<ImageLoader> loaderProvider) {
    return new ImageSourceFactory(sourceProvider, loaderProvider);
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

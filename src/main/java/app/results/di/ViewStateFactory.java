/*
 * Supplies a GalvaRenFragmentFactory by passing a GalvaRenFragmentFactoryImpl to
 * GalvaRenFeatureModule.provideFragmentFactory. The module is held directly, while the
 * implementation comes from a Provider. Each get therefore fetches an implementation first and
 * then asks the same module to expose it.
 */
package app.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewStateFactory implements Factory<GalvaRenFragmentFactory> {
  private final GalvaRenFeatureModule mapper;

  private final Provider<GalvaRenFragmentFactoryImpl> initialStateProvider;

  public ViewStateFactory(GalvaRenFeatureModule mapper,
      Provider<GalvaRenFragmentFactoryImpl> initialStateProvider) {
    this.mapper = mapper;
    this.initialStateProvider = initialStateProvider;
  }

  public static ViewStateFactory create(GalvaRenFeatureModule mapper,
      Provider<GalvaRenFragmentFactoryImpl> initialStateProvider) {
    return new ViewStateFactory(mapper, initialStateProvider);
  }

  // The module receives the concrete implementation and returns it as the interface; a null result
  // throws.
  public static GalvaRenFragmentFactory provideFragmentFactory(GalvaRenFeatureModule mapper,
      GalvaRenFragmentFactoryImpl initialState) {
    return Preconditions.checkNotNullFromProvides(mapper.provideFragmentFactory(initialState));
  }

  @Override
  public GalvaRenFragmentFactory get() {
    // The implementation is resolved before the module is called. If the provider builds new
    // objects, each get returns a different instance.
    return provideFragmentFactory(mapper, initialStateProvider.get());
  }
}

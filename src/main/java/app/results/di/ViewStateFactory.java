package app.results.di;

import e5.c_2;
import e5.f_2;

import g6.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewStateFactory implements c_2<GalvaRenFragmentFactory> {
  private final GalvaRenFeatureModule mapper;

  private final a_2<GalvaRenFragmentFactoryImpl> initialStateProvider;

  public ViewStateFactory(GalvaRenFeatureModule mapper,
      a_2<GalvaRenFragmentFactoryImpl> initialStateProvider) {
    this.mapper = mapper;
    this.initialStateProvider = initialStateProvider;
  }

  public static ViewStateFactory create(GalvaRenFeatureModule mapper,
      a_2<GalvaRenFragmentFactoryImpl> initialStateProvider) {
    return new ViewStateFactory(mapper, initialStateProvider);
  }

  // The module receives the concrete implementation and returns it as the interface; the result
  // passes through f_2.f.
  public static GalvaRenFragmentFactory provideViewState(GalvaRenFeatureModule mapper,
      GalvaRenFragmentFactoryImpl initialState) {
    return f_2.f(mapper.provideFragmentFactory(initialState));
  }

  // Resolves the implementation from its provider each call, then delegates to the module.
  @Override
  public GalvaRenFragmentFactory get() {
    return provideViewState(mapper, initialStateProvider.get());
  }
}

package app.results.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GalvaRenFragmentFactoryImpl_Factory implements Factory<GalvaRenFragmentFactoryImpl> {
  @Override
  public GalvaRenFragmentFactoryImpl get() {
    return newInstance();
  }

  // Always returns the same instance, created lazily on first access of the holder class.
  public static GalvaRenFragmentFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call creates a new GalvaRenFragmentFactoryImpl.
  public static GalvaRenFragmentFactoryImpl newInstance() {
    return new GalvaRenFragmentFactoryImpl();
  }

  private static final class InstanceHolder {
    static final GalvaRenFragmentFactoryImpl_Factory INSTANCE = new GalvaRenFragmentFactoryImpl_Factory();
  }
}

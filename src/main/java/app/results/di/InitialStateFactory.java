/*
 * Factory with no dependencies that produces GalvaRenFragmentFactoryImpl objects. The factory
 * itself is shared, while each get yields a new object through newInstance.
 */
package app.results.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InitialStateFactory implements Factory<GalvaRenFragmentFactoryImpl> {
  @Override
  public GalvaRenFragmentFactoryImpl get() {
    return newInstance();
  }

  public static InitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call creates a new GalvaRenFragmentFactoryImpl.
  public static GalvaRenFragmentFactoryImpl newInstance() {
    return new GalvaRenFragmentFactoryImpl();
  }

  // The JVM initializes this holder only when create first reads INSTANCE, which gives one lazily
  // built factory without locking.
  private static final class InstanceHolder {
    static final InitialStateFactory INSTANCE = new InitialStateFactory();
  }
}

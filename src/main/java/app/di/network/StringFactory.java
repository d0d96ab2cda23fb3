package app.di.network;

/**
 * Provider factory for the host app package name, as FinesApiClientFactory builds it.
 */
public final class StringFactory implements dagger.internal.Factory<String> {
  private final FinesApiClientFactory module;

  public StringFactory(FinesApiClientFactory module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringFactory create(FinesApiClientFactory module) {
    return new StringFactory(module);
  }

  public static String provideString(FinesApiClientFactory instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getHostAppPackageName());
  }
}

/*
 * Supplies a WebLinkOpener to Dagger by handing a UrlOpener and a RemoteConfigProvider to
 * WebModule.provideWebClient. Each get resolves both providers and keeps nothing, so the module
 * method runs again on every call.
 */
package app.di4;

import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import weblink.WebLinkOpener;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AnalyticsServiceFactory implements Factory<WebLinkOpener>{
  private final WebModule module;

  private final Provider<UrlOpener> urlOpenerProvider;

  private final Provider<RemoteConfigProvider> remoteConfigProviderProvider;

  public AnalyticsServiceFactory(WebModule module, Provider<UrlOpener> urlOpenerProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider) {
    this.module = module;
    this.urlOpenerProvider = urlOpenerProvider;
    this.remoteConfigProviderProvider = remoteConfigProviderProvider;
  }

  @Override
  public WebLinkOpener get() {
    // Java evaluates arguments left to right, so the UrlOpener provider is asked before the remote
    // config provider.
    return provideWebClient(module, urlOpenerProvider.get(), remoteConfigProviderProvider.get());
  }

  public static AnalyticsServiceFactory create(WebModule module, Provider<UrlOpener> urlOpenerProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider) {
    return new AnalyticsServiceFactory(module, urlOpenerProvider, remoteConfigProviderProvider);
  }

/**
 * Returns a WebLinkOpener from module.provideWebClient.
 */
public static WebLinkOpener provideWebClient(WebModule module, UrlOpener urlOpener,RemoteConfigProvider remoteConfigProvider){
// A null from the module throws a NullPointerException here instead of reaching an injection site.
return Preconditions.checkNotNullFromProvides(module.provideWebClient(urlOpener,remoteConfigProvider));
}
}

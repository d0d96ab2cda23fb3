package app.di4;

import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import weblink.WebLinkOpener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only factory that yields a WebLinkOpener.
 */
public final class AnalyticsServiceFactory implements Factory<WebLinkOpener>{


/**
 * Names do not match what is built; it returns a WebLinkOpener from module.provideWebClient.
 */
public static WebLinkOpener provideAnalyticsService(WebLinkModule module, UrlOpener urlOpener,RemoteConfigProvider remoteConfigProvider){
return Preconditions.checkNotNullFromProvides(module.provideWebClient(urlOpener,remoteConfigProvider));
}
}

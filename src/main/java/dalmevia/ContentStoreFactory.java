/*
 * Dagger factory that builds a StateChargesRequest from a UrlOpener. get pulls a UrlOpener from
 * the provider and passes it to newInstance, which calls the constructor. Each call yields a new
 * object, and nothing is cached.
 */
package dalmevia;

import app.resources.third.UrlOpener;

public final class ContentStoreFactory implements dagger.internal.Factory<StateChargesRequest> {
    private final javax.inject.Provider<UrlOpener> urlOpenerProvider;

    public ContentStoreFactory(javax.inject.Provider<UrlOpener> urlOpenerProvider) {
        this.urlOpenerProvider = urlOpenerProvider;
    }

    public static ContentStoreFactory create(javax.inject.Provider<UrlOpener> urlOpenerProvider) {
        return new ContentStoreFactory(urlOpenerProvider);
    }

    public static StateChargesRequest newInstance(UrlOpener urlOpener) {
        return new StateChargesRequest(urlOpener);
    }

    @Override
    public StateChargesRequest get() {
        return newInstance(this.urlOpenerProvider.get());
    }
}

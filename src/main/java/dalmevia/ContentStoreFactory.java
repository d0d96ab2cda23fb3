package dalmevia;

import app.resources.third.UrlOpener;

/**
 * Factory that builds a fresh StateChargesRequest on every get, pulling the UrlOpener lazily.
 */
public final class ContentStoreFactory implements e5.c_2<StateChargesRequest> {
    private final g6.a_2<UrlOpener> urlOpenerProvider;

    public ContentStoreFactory(g6.a_2<UrlOpener> urlOpenerProvider) {
        this.urlOpenerProvider = urlOpenerProvider;
    }

    public static ContentStoreFactory create(g6.a_2<UrlOpener> urlOpenerProvider) {
        return new ContentStoreFactory(urlOpenerProvider);
    }

    /**
     * Direct construction path usable without a provider.
     */
    public static StateChargesRequest newInstance(UrlOpener urlOpener) {
        return new StateChargesRequest(urlOpener);
    }

    @Override
    public StateChargesRequest get() {
        // Resolves the dependency at call time, so each get may see a different UrlOpener.
        return newInstance(this.urlOpenerProvider.get());
    }
}

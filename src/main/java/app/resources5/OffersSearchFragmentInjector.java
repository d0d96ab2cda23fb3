package app.resources5;

import app.navigation.LinkRouter;

import ru.quasano.money.images.loader.ImageLoader;

import ru.quasano.money.offers.search.presentation.OffersSearchFragment;

/**
 * Injects dependencies to {@link OffersSearchFragment}'s members.
 *
 */
public final class OffersSearchFragmentInjector {

    /**
     * Injects {@link OffersSearchFragment} {@code imageLoader} member.
     *
     * @param target target instance
     * @param loader instance of loader
     */
    public static void injectImageLoader(OffersSearchFragment target, ImageLoader loader) {
        // Overwrites any loader already assigned to the fragment.
        target.imageLoader = loader;
    }

    /**
     * Injects {@link OffersSearchFragment} {@code integration} member.
     *
     * @param target target instance
     * @param router instance of router
     */
    public static void injectIntegration(OffersSearchFragment target, LinkRouter router) {
        // The router is stored in the fragment's integration field.
        target.integration = router;
    }
}

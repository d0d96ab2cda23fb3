package app.offers.details2;

import account.AccountProvider;

import app.navigation.LinkRouter;

import ru.quasano.money.offers.details.presentation.OfferDetailsFragment;

/**
 * Injects dependencies to {@link OfferDetailsFragment}'s members.
 *
 */
public final class OfferDetailsFragmentInjector {

    /**
     * Injects {@link OfferDetailsFragment} {@code accountProvider} member.
     *
     * @param target target instance
     * @param scope instance of account provider
     */
    public static void injectAccountProvider(OfferDetailsFragment target, AccountProvider scope) {
        // Overwrites any provider already assigned to the fragment.
        target.accountProvider = scope;
    }
    /**
     * Injects {@link OfferDetailsFragment} {@code integration} member.
     *
     * @param target target instance
     * @param router instance of offers router
     */
    public static void injectIntegration(OfferDetailsFragment target,
                                     LinkRouter router) {
        // The router is stored in the fragment's integration field.
        target.integration = router;
    }
}

/*
 * Static setters for Me2MeStatusDetailsFragment: the AnalyticsListener goes into analyticsSender,
 * the IntentFactory into me2MeIntegration and the TransferApiRepository into repository.
 */
package solvomex;

import analytics4.AnalyticsListener;

import wallet.navigation.IntentFactory;

import transfer.options.TransferApiRepository;

import ru.quasano.money.transfers.me2me.statusDetails.presentation.Me2MeStatusDetailsFragment;

public final class Me2MeStatusDetailsInjector {
    /**
     * Each method only assigns its argument, without null checks; repeated calls overwrite the
     * earlier value.
     */
    public static void injectAnalyticsSender(Me2MeStatusDetailsFragment fragment, AnalyticsListener analyticsListener) {
        fragment.analyticsSender = analyticsListener;
    }

    public static void injectMe2MeIntegration(Me2MeStatusDetailsFragment fragment, IntentFactory intentFactory) {
        fragment.me2MeIntegration = intentFactory;
    }

    public static void injectRepository(Me2MeStatusDetailsFragment fragment,
                                                   TransferApiRepository transferApiRepository) {
        fragment.repository = transferApiRepository;
    }
}

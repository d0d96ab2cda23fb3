/*
 * Assigns the injected members of IdentificationDetailsFragment, with one static method per field.
 * Each method writes its argument straight into the fragment with no null check. A repeated call
 * just replaces the earlier value, and the two calls may run in either order.
 */
package identification.details.di;

import app.remoteconfig.RemoteConfigProvider;

import app.resources.third.UrlOpener;

import ru.quasano.money.account.periodicIdentification.details.IdentificationDetailsFragment;

public final class IdentificationDetailsInjector {

    public static void injectApplicationConfig(IdentificationDetailsFragment detailsFragment,
                                              RemoteConfigProvider applicationConfig) {
        detailsFragment.applicationConfig = applicationConfig;
    }

    public static void injectWebManager(IdentificationDetailsFragment detailsFragment,
                                           UrlOpener webManager) {
        detailsFragment.webManager = webManager;
    }
}

/*
 * Assigns dependencies directly to PrideRelLauncherFragment fields, one static method per field.
 * The fragment is in another package, so those fields must be public for these assignments to
 * compile.
 */
package app.dimens;

import androidx.lifecycle.ViewModelProvider;

import app.navigation4.OfferNavigator;

import ru.quasano.money.loyalty.cards.launcher.ui.PrideRelLauncherFragment;

import ui.theme.ThemeRepository;

public final class PrideRelLauncherFragmentInjector {

    public static void injectIntegration(PrideRelLauncherFragment target, OfferNavigator router) {
        // The OfferNavigator is stored in the field named integration.
        target.integration = router;
    }

    public static void injectThemeResolver(PrideRelLauncherFragment target, ThemeRepository launcher) {
        target.themeResolver = launcher;
    }

    public static void injectViewModelFactory(PrideRelLauncherFragment target,
                                              ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}

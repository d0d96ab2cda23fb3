/*
 * Static setters that put a failure-message provider into the fragment's router field and a
 * BonusesViewModelFactory into viewModelFactory. Each only assigns, and they may be called in any
 * order.
 */
package app.injectors;

import app.common.messages.ResourceFailureMessageProvider;

import ru.quasano.money.zalbeVel.bonuses.impl.BonusesViewModelFactory;
import ru.quasano.money.zalbeVel.bonuses.presentation.BonusesFragment;

public final class BonusesFragmentInjector {

    public static void setRouter(BonusesFragment fragment, ResourceFailureMessageProvider router) {
        fragment.router = router;
    }

    public static void setViewModelFactory(BonusesFragment fragment, BonusesViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

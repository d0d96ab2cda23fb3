/*
 * Dagger factory for the loyalty card invite ViewModel, which needs nothing beyond the module:
 * get() and the static provide() both call module.viewModelV2 and reject a null result with an
 * exception.
 */
package app.loyalty.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.loyalty.cards.di.modules.LoyaltyCardInviteModule;

public final class LoyaltyCardInviteViewModelFactory implements Factory<ViewModel> {
    private final LoyaltyCardInviteModule module;

    /**
     * The module is not checked here; a null one fails at the first get().
     */
    public LoyaltyCardInviteViewModelFactory(LoyaltyCardInviteModule module) {
        this.module = module;
    }

    public static LoyaltyCardInviteViewModelFactory create(LoyaltyCardInviteModule module) {
        return new LoyaltyCardInviteViewModelFactory(module);
    }

    public static ViewModel provide(LoyaltyCardInviteModule module) {
        return Preconditions.checkNotNullFromProvides(module.viewModelV2());
    }

    @Override
    public ViewModel get() {
        return provide(module);
    }
}

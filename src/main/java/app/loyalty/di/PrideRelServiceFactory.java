package app.loyalty.di;

import app.loyalty.factory.LoyaltyFragments;

import e5.Factory;
import e5.Preconditions;

import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;

/**
 * Returns LoyaltyFragments from a module method named provideSessionStore; the name does not match
 * the type.
 */
public final class PrideRelServiceFactory implements Factory<LoyaltyFragments> {
    public static LoyaltyFragments provide(PrideRelModule module) {
        return Preconditions.f(module.provideSessionStore());
    }
}

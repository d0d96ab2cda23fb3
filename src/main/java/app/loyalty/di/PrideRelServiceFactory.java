/*
 * Static-only helper that returns module.provideSessionStore as LoyaltyFragments, throwing if the
 * module returns null.
 */
package app.loyalty.di;

import app.loyalty.factory.LoyaltyFragments;

import dagger.internal.Preconditions;

import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;

public final class PrideRelServiceFactory {
    public static LoyaltyFragments provide(PrideRelModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionStore());
    }
}

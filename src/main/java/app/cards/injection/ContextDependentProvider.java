/*
 * Supplies a DeeplinkResolver from CommonCardsModule.provideCardListCoordinatorInteractor, which
 * takes an Android Context plus a CardsState and a ContactlessCardRepository.
 */
package app.cards.injection;

import android.content.Context;

import app.contactless.card.ContactlessCardRepository;
import app.deeplink2.DeeplinkResolver;
import cards.issuing.CardsState;
import dagger.internal.Preconditions;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class ContextDependentProvider {

    public static DeeplinkResolver provide(
            CommonCardsModule commonCardsModule,
            Context context,
            CardsState cardsState,
            ContactlessCardRepository contactlessCardRepository
    ) {
        // The Context is forwarded unchanged, together with the other two arguments in parameter
        // order. A null module result throws NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(
                commonCardsModule.provideCardListCoordinatorInteractor(
                        context,
                        cardsState,
                        contactlessCardRepository
                )
        );
    }
}

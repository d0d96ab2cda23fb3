/*
 * Static setters that place an AccountProvider and an AgreementSource into
 * CardDetailsCoordinatorActivity's fields.
 */
package cards.details.injection;

import account.AccountProvider;

import app.agreements.AgreementSource;

import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity;

public final class CardDetailsCoordinatorInjector {
    public static void injectAccountProvider(CardDetailsCoordinatorActivity activity,
                                             AccountProvider accountProvider) {
        activity.accountProvider = accountProvider;
    }

    /**
     * The AgreementSource argument is what the activity sees through its cardStateRepository
     * field.
     */
    public static void injectCardStateRepository(CardDetailsCoordinatorActivity activity, AgreementSource agreementSource) {
        activity.cardStateRepository = agreementSource;
    }
}

/*
 * Builds the contactless payment objects by hand: a status source, a provider wrapping it, a
 * details interactor and a view-model factory over that interactor. provideStatusProvider accepts
 * what createCardEmulationChecker returns, and createDetailsViewModelFactory accepts what
 * createDetailsInteractor returns, so they can be chained in that order. The module keeps no
 * state, and each call builds new instances.
 */
package app.card.injection

import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import analytics4.AnalyticsListener
import app.cards.actions.ContactlessStatusProvider
import app.contactless.card.ContactlessCardRepository
import app.dao.McbpCardDao
import contactless.payment.ContactlessDetailsInteractor
import hce.order.ContactlessStatusSource
import hce.order.ContactlessStatusProvider as ContactlessStatusSourceImpl
import ru.quasano.money.card.contactless.impl.ContactlessDetailsInteractorImpl
import ru.quasano.money.card.contactless.impl.ContactlessDetailsViewModelFactory
import ru.quasano.money.cards.di.CardsFeatureComponentHolder

class ContactlessModule {

    /**
     * Each call returns a fresh instance; nothing is cached.
     */
    fun createCardEmulationChecker(): ContactlessStatusSource = ContactlessStatusSourceImpl()

    fun provideStatusProvider(cardEmulationChecker: ContactlessStatusSource): ContactlessStatusProvider =
        CardEmulationStatusProvider(
            cardEmulationChecker
        )

    /**
     * The card account repository is not a parameter. It is read from
     * CardsFeatureComponentHolder.api at call time, so that holder has to be available before this
     * method runs.
     */
    fun createDetailsInteractor(
        accountPrefsProvider: AccountPrefsProvider,
        mcbpCardRepository: McbpCardDao,
        mcbpHceService: ContactlessCardRepository,
        accountProvider: AccountProvider
    ): ContactlessDetailsInteractor = ContactlessDetailsInteractorImpl(
        accountPrefsProvider,
        mcbpCardRepository,
        mcbpHceService,
        accountProvider,
        CardsFeatureComponentHolder.api.getCardAccountRepository()
    )

    /**
     * The return type is inferred as ContactlessDetailsViewModelFactory.
     */
    fun createDetailsViewModelFactory(
        analyticsSender: AnalyticsListener,
        contactlessDetailsInteractor: ContactlessDetailsInteractor
    ) = ContactlessDetailsViewModelFactory(
        analyticsSender,
        contactlessDetailsInteractor
    )
}

/*
 * Builds the screen's ViewModel and its interactor. The ViewModel is created by e, typed on dialog
 * state, action and effect and named "BrabeNor". It starts from the DismissedDialog state. Actions
 * go through an analytics reducer that wraps the business logic, and that logic uses the
 * interactor made by createInteractor.
 */
package ru.quasano.money.visa_alias.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import talmevio.AliasCardRepository
import ru.quasano.money.visa_alias.impl.BrabeNorBusinessLogic
import ru.quasano.money.visa_alias.impl.BrabeNorInteractorImpl
import ru.quasano.money.visa_alias.model.mapper.CardToBrabeNorCardListMapper
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import app.resources.second.BrabeNorEffect
import brabenor.BrabeNorAnalyticsReducer
import brabenor.BrabeNorInteractor

class BrabeNorCardsModule {

    fun createViewModel(
        interactor: BrabeNorInteractor,
        analyticsSender: AnalyticsListener
    ): ViewModel = e<CardDialogState, BrabeNorAction, BrabeNorEffect>("BrabeNor", {
        // shows the initial state and waits for the first action from the screen
        f_2.a(CardDialogState.DismissedDialog) {
            f { this@e.b()(c()) }
        }
    }, {
        // BrabeNorBusinessLogic takes b(), a() and c() from the receiver of this block, followed
        // by the interactor.
        val businessLogic = BrabeNorBusinessLogic(b(), a(), c(), interactor)

        // The analytics reducer gets the business logic as its inner step, so it is given every
        // action and sends analytics through analyticsSender.
        BrabeNorAnalyticsReducer(
            analyticsSender, businessLogic
        )
    })

    /**
     * Each call pairs the repository with a new mapper instance.
     */
    fun createInteractor(
        repository: AliasCardRepository
    ): BrabeNorInteractor = BrabeNorInteractorImpl(
        repository,
        CardToBrabeNorCardListMapper(),
    )

    companion object
}

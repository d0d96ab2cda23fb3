package ru.quasano.money.cards.listCoordinator

import android.app.Application
import androidx.lifecycle.ViewModel
import org.robolectric.RuntimeEnvironment
import api.error.TechnicalFailure2
import api.result.Outcome
import app.contactless.card.ContactlessCardRepository
import cards.deeplink.DeeplinkData
import cards.issuing.CardsState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.YearMonth
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.cards.di.modules.CommonCardsModule
import ru.quasano.money.cards.entity.CardBrand
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.CardStateTypeEntity
import ru.quasano.money.cards.entity.DetailsCardType
import ru.quasano.money.contactless.ContactlessCard
import ru.quasano.money.next

/**
 * The cards tab, as the cards module builds it: the cards load and a link to the virtual card opens its details; a
 * failed load with nothing cached shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardListCoordinatorTest {

    private fun card(id: String, type: DetailsCardType) = CardInfoEntity(
        id, "IVAN", "2200 **** 1234", CardBrand.MIR, YearMonth.of(2029, 5), null, type, true,
        CardStateTypeEntity.ACTIVE, null, null, null, false, false, null, "1234", null
    )

    private class Server(private val cards: Outcome<List<CardInfoEntity>>) : CardsState {
        override fun loadCards() = cards
        override fun getContactlessCards() = emptyList<ContactlessCard>()
        override fun getCards() = emptyList<CardInfoEntity>()
        override fun isCacheValid() = false
    }

    private val hce = object : ContactlessCardRepository {
        override fun getCard(accountId: String): ContactlessCard? = null
        override fun removeCard(accountId: String) = Unit
        override val isAvailable = false
        override fun reset() = Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(server: CardsState): RuntimeViewModel<CardListEffect, CardListState, CardListAction> {
        val module = CommonCardsModule()
        val interactor = module.provideCardListCoordinatorInteractor(RuntimeEnvironment.getApplication(), server, hce)
        return module.provideCardListCoordinatorViewModelFactory(interactor).create(ViewModel::class.java) as
            RuntimeViewModel<CardListEffect, CardListState, CardListAction>
    }

    @Test
    fun virtualCardLinkOpensItsDetails() {
        val virtual = card("v-1", DetailsCardType.VIRTUAL)
        val viewModel = viewModelOf(Server(Outcome.Success(listOf(card("p-1", DetailsCardType.YM_CARD), virtual))))
        next { viewModel.states.value as? CardListEffect.Closed }

        viewModel.handleAction(CardListState.LoadCardsWithDeeplink(DeeplinkData("card", "virtual", null)))

        assertEquals(CardListEffect.Dismissed, next { viewModel.states.value as? CardListEffect.Dismissed })
        assertEquals(CardListAction.CardDetails(virtual), next { viewModel.effects.tryReceive().getOrNull() })
    }

    @Test
    fun failedLoadWithoutCacheShowsTheError() {
        val failure = TechnicalFailure2()
        val viewModel = viewModelOf(Server(Outcome.Failure(failure)))
        next { viewModel.states.value as? CardListEffect.Closed }

        viewModel.handleAction(CardListState.Idle)

        assertEquals(CardListEffect.Error(failure), next { viewModel.states.value as? CardListEffect.Error })
    }
}

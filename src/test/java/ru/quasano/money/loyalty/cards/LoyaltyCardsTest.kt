package ru.quasano.money.loyalty.cards

import android.app.Application
import api.result.Outcome
import card.mcbp.PassportUid
import datetime.DateTime
import java.math.BigDecimal
import loyalty.cards.repository.PrideRelRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import priderel.OpenCardAction
import priderel.PrideRelEffect
import priderel.PrideRelResult
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.account.YmAccountImpl
import ru.quasano.money.account.accountprovider.AccountProviderImpl
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.account.models.AccountType
import ru.quasano.money.account.models.BalanceDetails
import ru.quasano.money.core.model.Currency
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity
import ru.quasano.money.next
import teldazo.LoyaltyCardState

/** Loyalty cards in the wallet, as the module builds their launcher: saved cards load by store, one opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyCardsTest {

    private val zero = BigDecimal.ZERO
    private val user = YmAccountImpl(
        AccountInfo(
            "41001", zero, Currency.RUB, AccountStatus.NAMED, AccountType.PERSONAL, null,
            BalanceDetails(zero, zero, null, null, null, null),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null
        ),
        "41001", null, "token", "access", "aux", PassportUid(1), null, DateTime.now()
    )

    private class Server : PrideRelRepository {
        override fun getCards(accountId: String) = Outcome.Success(
            listOf(LoyaltyCardExtendedEntity("c-2", "Zoo"), LoyaltyCardExtendedEntity("c-1", "Books"))
        )
        override fun hasPrideRel(accountId: String) = no()
        override fun countCards(accountId: String) = no()
        override fun getCard(accountId: String, cardId: String) = no()
        override fun addCard(accountId: String, card: LoyaltyCardExtendedEntity) = no()
        override fun addCardFromBarcode(slug: String, templateId: String, barcode: Barcode?) = no()
        override fun removeCard(accountId: String, cardId: String) = no()
        override fun searchCards(accountId: String, query: String) = no()
        override fun createCardLink(accountId: String, card: LoyaltyCardState) = no()
        private fun no(): Nothing = error("unused")
    }

    @Test
    fun cardsLoadByStoreAndOneOpens() {
        val module = PrideRelModule()
        val interactor = module.provideCardsInteractor(AccountProviderImpl().apply { setAccount(user) }, Server())
        @Suppress("UNCHECKED_CAST")
        val viewModel = module.viewModel(interactor)
            as RuntimeViewModel<PrideRelEffect, PrideRelResult, OpenCardAction>
        next { viewModel.states.value as? PrideRelEffect.Empty }

        viewModel.handleAction(PrideRelResult.Retry)
        val loaded = next { viewModel.states.value as? PrideRelEffect.CardsLoaded }
        assertEquals(listOf("c-1" to "Books", "c-2" to "Zoo"), loaded.data.map { it.id to it.partnerName })

        viewModel.handleAction(PrideRelResult.OpenCardDetails("c-2"))
        assertEquals(OpenCardAction.OpenCardDetails("c-2"), next { viewModel.effects.tryReceive().getOrNull() })
    }
}

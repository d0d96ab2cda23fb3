package ru.quasano.money.offers.details

import analytics4.AnalyticsListener
import android.app.Application
import api.result.Outcome
import com.google.gson.Gson
import offers.details.state.OfferState2
import offers2.Event
import offers2.Offer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.OfferApiRepository
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.account.accountprovider.AccountProviderImpl
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.next
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.entity.OfferListViewEntity

/**
 * A partner offer's details, as the screen's factory builds them: the offer opened from the list loads, and accepting
 * a promo offer sends the user to the shop the accepted offer names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferDetailsTest {

    private fun offer(accepted: Boolean): Offer = Gson().fromJson(
        """{"id":"c-1","type":"Promo","shopUrl":"https://shop.example/all","description":"10% off",
           "accept":${if (accepted) """{"id":"a-1","shopUrl":"https://shop.example/promo"}""" else "null"}}""",
        Offer::class.java
    )

    private inner class Server : OfferApiRepository {
        val accepted = mutableListOf<Triple<String, String, OfferPlaceType>>()
        override fun fetchCampaignOffer(campaignId: String) = Outcome.Success(offer(accepted = false))
        override fun acceptCampaignOffer(campaignId: String, impressionId: String, placeType: OfferPlaceType) =
            Outcome.Success(offer(accepted = true)).also { accepted += Triple(campaignId, impressionId, placeType) }
        override fun sendImpressions(impressionId: String, items: List<Event>) = Outcome.Success(Unit)
        override fun getCampaignOffer(campaignId: String) = no()
        override fun getOfferList() = no()
        override fun getOfferFeed(
            limit: Int?, after: String?, impressionId: String?, query: String?, placeType: OfferPlaceType,
            categories: List<String>, cashbackTypes: List<String>
        ) = no()
        override fun dislikeOffer(passportUid: String, campaignId: String, impressionId: String) = no()
        private fun no(): Nothing = error("unused")
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun theOfferLoadsAndAcceptingItOpensTheShop() {
        val server = Server()
        val intent = OfferIntent(OfferListViewEntity(campaignId = "c-1"), "imp-1", OfferPlaceType.ALL_RECOMMENDED)
        @Suppress("UNCHECKED_CAST")
        val viewModel = OfferDetailsViewModelFactory(intent, false, true, null, AccountProviderImpl(), server, analytics)
            .create(RuntimeViewModel::class.java) as RuntimeViewModel<OfferDetailsState, OfferDetailsEvent, OfferState2>

        val content = next { viewModel.states.value as? OfferDetailsState.Content }
        assertEquals(offer(accepted = false), content.offerDomainModel.offer)

        viewModel.handleAction(OfferDetailsEvent.Accept)

        assertEquals(
            OfferState2.ShowingOfferUrlWithAccept("https://shop.example/promo", offer(accepted = true)),
            next { viewModel.effects.tryReceive().getOrNull() }
        )
        assertEquals(listOf(Triple("c-1", "imp-1", OfferPlaceType.ALL_RECOMMENDED)), server.accepted)
    }
}

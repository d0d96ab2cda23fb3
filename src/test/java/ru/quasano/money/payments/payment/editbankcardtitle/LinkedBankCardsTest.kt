package ru.quasano.money.payments.payment.editbankcardtitle

import android.app.Application
import app.common.messages.ResourceFailureMessageProvider
import cardedit.CardEditTitleView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.quasano.money.core.utils.Async
import ru.quasano.money.next
import ru.quasano.money.wallet.api.WalletApiRepositoryImpl
import wallet.api.services.createWalletService

/**
 * Renaming a linked bank card, as the screen builds its presenter over the wallet service: the new title is sent
 * for the card and handed back to the screen; a blank title resets the card to its default name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkedBankCardsTest {

    private val sent = mutableListOf<String>()

    /** The wallet server: answers the rename with the card as it now stands. */
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        sent += request.url.encodedPath + " " + Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        val card = """{"linkedBankCard":{"id":"c-1","panFragment":{"first":"220220","last":"1234"}}}"""
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(card.toResponseBody("application/json".toMediaType())).build()
    }.build()

    private class Screen : CardEditTitleView {
        val titles = mutableListOf<String?>()
        override fun submitTitle(editedTitle: String?) { titles += editedTitle }
        override fun showProgress() = Unit
        override fun showError(error: CharSequence) = throw AssertionError("error: $error")
        override fun hideProgress() = Unit
    }

    @Test
    fun cardIsRenamedAndABlankTitleResetsIt() {
        val screen = Screen()
        val presenter = EditLinkedBankCardTitlePresenter(
            screen,
            WalletApiRepositoryImpl(createWalletService({ "https://money.example/api/" }, http)),
            ResourceFailureMessageProvider(RuntimeEnvironment.getApplication().resources),
            Async.getScheduler()
        )

        presenter.renameCard("c-1", "Salary card")
        assertEquals("Salary card", next { screen.titles.firstOrNull() })
        presenter.renameCard("c-1", "  ")
        assertEquals(listOf("Salary card", null), next { screen.titles.takeIf { it.size == 2 } })

        assertEquals(
            listOf(
                "/api/wallet/v1/linked-bank-card/title {\"id\":\"c-1\",\"title\":\"Salary card\"}",
                "/api/wallet/v1/linked-bank-card/title {\"id\":\"c-1\"}"
            ),
            sent
        )
    }
}

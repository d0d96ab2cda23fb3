package ru.quasano.money.invoice.create

import account.AccountProvider
import analytics4.AnalyticsListener
import android.app.Application
import app.cards.client.CardApi
import com.google.gson.Gson
import createinvoice.ErrorMessageProvider
import createinvoice.PaymentLinkView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.utils.Async
import ru.quasano.money.next
import transfers.api.InvoiceRequest
import transfers.api.InvoiceResponse
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * Requesting money, as the screen builds its presenter: the button turns on only once a recipient and a positive
 * amount are filled, and submitting asks the server for an invoice and shows its payment link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateInvoiceTest {

    private val requests = mutableListOf<InvoiceRequest>()

    /** The transfers API: only the invoice call answers, with the server's JSON. */
    private val server = Proxy.newProxyInstance(CardApi::class.java.classLoader, arrayOf(CardApi::class.java)) { _, m, args ->
        check(m.name == "getInvoice") { "unexpected call ${m.name}" }
        requests += args[0] as InvoiceRequest
        Gson().fromJson(
            """{"id":"inv-1","target":"4100111","amount":{"value":"150","currency":"RUB"},
               "paymentLink":"https://pay.example/inv-1","createDate":"2026-12-13T10:00:00","expiryStatus":"Actual"}""",
            InvoiceResponse::class.java
        )
    } as CardApi

    private class Screen : PaymentLinkView {
        val enabled = mutableListOf<Boolean>()
        var link: String? = null
        override fun showPaymentLink(paymentLink: String) { link = paymentLink }
        override fun setAccountUid(accountUid: Long) = Unit
        override fun setEnabled(enable: Boolean) { enabled += enable }
        override fun showProgress() = Unit
        override fun hideProgress() = Unit
        override fun showError(error: CharSequence) = throw AssertionError("error shown: $error")
    }

    private val texts = object : ErrorMessageProvider {
        override fun getNetworkErrorText(): CharSequence = "network"
        override fun getTechnicalErrorText(): CharSequence = "technical"
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun filledFormGetsAPaymentLink() {
        val screen = Screen()
        val presenter = CreateInvoicePresenter(
            screen, CreateInvoiceRepositoryImpl(server), texts, analytics, AccountProvider.create(), Async.getScheduler()
        )

        presenter.onTargetTextChanged("4100111")
        presenter.onAmountValidated(BigDecimal.ZERO)
        presenter.onAmountValidated(BigDecimal("150"))
        assertEquals(listOf(false, false, true), screen.enabled)

        presenter.setReferrerInfo(ReferrerInfo("Transfers"))

        assertEquals("https://pay.example/inv-1", next { screen.link })
        assertEquals("4100111", requests.single().target)
        assertEquals(BigDecimal("150"), requests.single().amount.value)
    }
}

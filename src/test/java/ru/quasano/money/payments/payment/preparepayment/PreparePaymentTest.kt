package ru.quasano.money.payments.payment.preparepayment

import account.AccountProvider
import android.app.Application
import android.os.Bundle
import api.ApiService
import app.payments.details.PaymentArgsBundle
import app.payments.details.PaymentOptionsView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paymentoptions.WalletOption
import payments.api.dto.PaymentOptionsRequestWithPaymentUrl
import payments.api.dto.PaymentOptionsSuccessResponse
import payments.api.dto.PrepareContractRequest
import payments.api.dto.PrepareContractSuccessResponse
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.core.utils.Async
import ru.quasano.money.next
import ru.quasano.money.payments.api.model.PaymentStatus
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import java.lang.reflect.Proxy

/**
 * Paying a merchant's payment link, as the screen builds its presenter: an open order's details and payment options
 * are shown with the device session; an order already paid says so and asks for no options.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreparePaymentTest {

    private val url = "https://shop.example/pay/42"
    private val option = Gson().fromJson("""{"linkedPhoneNumber":"+7900"}""", WalletOption::class.java)
    private val asked = mutableListOf<Any>()

    private fun server(status: PaymentStatus) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, args ->
        asked += args[0]
        when (val request = args[0]) {
            is PrepareContractRequest -> PrepareContractSuccessResponse("42", "Order 42", status, "Tea", null)
            is PaymentOptionsRequestWithPaymentUrl -> PaymentOptionsSuccessResponse(listOf(option))
            else -> throw AssertionError("$request")
        }
    } as ApiService

    private val wallet = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YmAccount::class.java)) { _, _, _ ->
        Gson().fromJson("""{"account":"4100"}""", AccountInfo::class.java)
    } as YmAccount

    private val profiler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YooProfiler::class.java)) { _, _, _ ->
        YooProfiler.Result.Success("tmx-1")
    } as YooProfiler

    private val shown = mutableListOf<Any>()
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentOptionsView::class.java)) { _, m, args ->
        when (m.name) {
            "showPaymentDetails" -> shown.add(args.toList())
            "showPaymentAlreadySucceeded" -> shown.add("paid")
            "showError", "showPaymentOptions" -> shown.add(m.name)
        }
        null
    } as PaymentOptionsView

    private fun open(status: PaymentStatus): Any {
        PreparePaymentPresenter(
            screen, PaymentApiRepositoryImpl { server(status) }, profiler, AccountProvider.create().apply { setAccount(wallet) },
            {}, 0L, { 1_000L }, PaymentArgsBundle(Bundle()), Async.getScheduler()
        ).openPaymentUrl(url)
        return next { shown.firstOrNull() }
    }

    @Test
    fun openOrderShowsItsDetailsAndOptions() {
        assertEquals(listOf("Order 42", "Tea", listOf(option), "tmx-1", url), open(PaymentStatus.PENDING))
        assertEquals(listOf(PrepareContractRequest(url), PaymentOptionsRequestWithPaymentUrl(url)), asked)
    }

    @Test
    fun paidOrderSaysSo() {
        assertEquals("paid", open(PaymentStatus.SUCCEEDED))
        assertEquals(listOf<Any>(PrepareContractRequest(url)), asked)
    }
}

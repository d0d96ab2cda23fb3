package ru.quasano.money.payments.payment

import account.AccountProvider
import android.app.Application
import api.ApiService
import api.error.Failure2
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.flow.PaymentFlowView
import paymentoptions.PaymentOption
import paymentoptions.WalletOption
import payments.api.dto.PaymentOptionsRequestWithParameters
import payments.api.dto.PaymentOptionsSuccessResponse
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.core.utils.Async
import ru.quasano.money.next
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.payment.v4.PaymentOptionsPresenter
import java.lang.reflect.Proxy

/**
 * Topping up a phone, as the mobile screen builds its presenter: the filled form's parameters go to the server, the
 * device is profiled once for the wallet, and the offered payment options reach the screen with that session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileTopUpTest {

    private val option = Gson().fromJson("""{"linkedPhoneNumber":"+79001234567"}""", WalletOption::class.java)
    private val requests = mutableListOf<Map<String, String>>()

    private val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, args ->
        requests += (args[0] as PaymentOptionsRequestWithParameters).paymentParameters
        PaymentOptionsSuccessResponse(listOf(option))
    } as ApiService

    private val wallet = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YmAccount::class.java)) { _, method, _ ->
        check(method.name == "getAccountInfo") { method.name }
        Gson().fromJson("""{"account":"410011234"}""", AccountInfo::class.java)
    } as YmAccount

    private val profiled = mutableListOf<List<Any>>()
    private val profiler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YooProfiler::class.java)) { _, _, args ->
        profiled += args.toList()
        YooProfiler.Result.Success("tmx-1")
    } as YooProfiler

    private class Screen : PaymentFlowView {
        val shown = mutableListOf<Any>()
        override fun showProgress(inProgress: Boolean) = Unit
        override fun showError(failure: Failure2) = throw AssertionError("error: $failure")
        override fun showPaymentOptions(parameters: Map<String, String>, paymentOptions: List<PaymentOption>, tmxSessionId: String) {
            shown += Triple(parameters, paymentOptions, tmxSessionId)
        }
    }

    @Test
    fun phoneFormGetsPaymentOptions() {
        val screen = Screen()
        val presenter = PaymentOptionsPresenter(
            screen, Async.getMainThreadExecutor(), Async.getBackgroundExecutor(), PaymentApiRepositoryImpl { server },
            profiler, AccountProvider.create().apply { setAccount(wallet) }
        ) {}
        val form = mapOf("phone-number" to "9001234567", "sum" to "100")

        presenter.getPaymentOptions(form)
        assertEquals(Triple(form, listOf(option), "tmx-1"), next { screen.shown.firstOrNull() })
        presenter.getPaymentOptions(form)
        next { screen.shown.getOrNull(1) }

        assertEquals(listOf(form, form), requests)
        assertEquals(listOf(listOf(ProfileEventType.PAYMENT, "410011234")), profiled)
    }
}

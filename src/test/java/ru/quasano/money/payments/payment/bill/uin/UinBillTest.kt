package ru.quasano.money.payments.payment.bill.uin

import android.app.Application
import androidx.lifecycle.ViewModel
import api.result.Outcome
import bill.uin.interactor.PaymentApi2
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.next
import ru.quasano.money.payments.payment.api.model.ChargeResponse
import ru.quasano.money.payments.payment.api.model.GetShowcaseByPaymentParamsRequest.ProcessType
import ru.quasano.money.payments.payment.api.model.ShowcaseGetByPaymentParametersResponse
import ru.quasano.money.payments.payment.bill.uin.impl.UinBillShowcaseInteractorImpl
import ru.quasano.money.payments.payment.di.UinBillShowcaseVmFactory
import showcase5.ArgumentsErrors
import showcase5.BillAction
import showcase5.BillEffect
import showcase5.BillState

/**
 * Paying a bill by its UIN, as the screen's factory builds it: the UIN's charges are found, and the first charge's
 * payment parameters open the showcase that pays it; a UIN without charges fails and keeps the UIN for a retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UinBillTest {

    private class Server(private val charges: List<ChargeResponse>) : PaymentApi2 {
        val showcaseRequests = mutableListOf<Pair<List<String>, ProcessType>>()
        override suspend fun loadUin(uin: String) = Outcome.Success("request-of-$uin")
        override suspend fun loadChargesByRequestId(requestId: String, retryAttempts: Int) = Outcome.Success(charges)
        override suspend fun loadShowcaseByPaymentParams(
            kbk: String, checkingAccount: String, treasuryAccount: String, bik: String, processType: ProcessType
        ): Outcome<ShowcaseGetByPaymentParametersResponse> {
            showcaseRequests += listOf(kbk, checkingAccount, treasuryAccount, bik) to processType
            return Outcome.Success(ShowcaseGetByPaymentParametersResponse("scid-7", "shop", "article"))
        }
    }

    private val params = mapOf("paymentKbk" to "kbk", "BankCorAccount" to "cor", "CustAccount" to "cust", "BankBIK" to "bik")

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(server: Server): RuntimeViewModel<BillState, BillAction, BillEffect> =
        UinBillShowcaseVmFactory(UinBillShowcaseInteractorImpl(server), ReferrerInfo("QRScanner"))
            .create(ViewModel::class.java) as RuntimeViewModel<BillState, BillAction, BillEffect>

    @Test
    fun theFirstChargeOpensItsShowcase() {
        val server = Server(listOf(ChargeResponse(params), ChargeResponse(emptyMap())))
        val viewModel = viewModelOf(server)
        assertEquals(BillState.Idle, next { viewModel.states.value })

        viewModel.handleAction(BillAction.LoadCharges("uin-1"))

        assertEquals(BillEffect.ShowShowcase("scid-7", params), viewModel.effects.next())
        assertEquals(listOf(listOf("kbk", "cor", "cust", "bik") to ProcessType.QR), server.showcaseRequests)
    }

    @Test
    fun aUinWithoutChargesFailsAndKeepsTheUin() {
        val viewModel = viewModelOf(Server(emptyList()))
        next { viewModel.states.value }

        viewModel.handleAction(BillAction.LoadCharges("uin-2"))

        assertEquals(
            BillState.LoadingChargesFailed(ArgumentsErrors, "uin-2"),
            next { viewModel.states.value as? BillState.LoadingChargesFailed }
        )
    }

    /** Runs the main looper, where the runtime renders, until there is something to read or the time is up. */
    private fun <T> ReceiveChannel<T>.next(): T = next { tryReceive().getOrNull() }
}

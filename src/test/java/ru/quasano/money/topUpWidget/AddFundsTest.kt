package ru.quasano.money.topUpWidget

import account.AccountProvider
import android.app.Application
import app.cards.client.CardApi
import app.transfer.model.RecipientWallet
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.account.YmAccount
import ru.quasano.money.next
import ru.quasano.money.topUpWidget.di.TopUpWidgetModule
import ru.quasano.money.topUpWidget.impl.ValsaNexUseCaseImpl
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import transfers.api.PostTransferOptionsRequest
import transfers.api.TransferOptionSuccessResponse
import valsanex.TopUpOptionAction
import valsanex.ValsaNexLoadState
import valsanex.ValsaNexViewState
import java.lang.reflect.Proxy

/**
 * Topping up the wallet, as the top-up widget's module builds it: the own wallet's available options are shown (no
 * SberPay without its app), and choosing one opens its top-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddFundsTest {

    private val me2me = TransferOptionSbpMe2Me(SourceType.SBP_ME2ME, null, null, null, TransferOptionAvailability(true, null))
    private val closed = TransferOptionSbpMe2Me(SourceType.SBP_ME2ME, null, null, null, TransferOptionAvailability(false, null))
    private val sberPay = TransferOptionSberPay(SourceType.SBER_PAY, null, null, null, TransferOptionAvailability(true, null), null)

    private val requests = mutableListOf<PostTransferOptionsRequest>()

    private val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardApi::class.java)) { _, method, args ->
        check(method.name == "postTransferOptions") { method.name }
        requests += args[0] as PostTransferOptionsRequest
        TransferOptionSuccessResponse(listOf(me2me, closed, sberPay), null, null, null)
    } as CardApi

    private val me = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YmAccount::class.java)) { _, method, _ ->
        check(method.name == "getAccountNumber") { method.name }
        "410011234"
    } as YmAccount

    @Test
    fun ownWalletOptionsLoadAndOneOpensItsTopUp() {
        val accounts = AccountProvider.create().apply { setAccount(me) }
        val module = TopUpWidgetModule()
        val useCase = ValsaNexUseCaseImpl(TransferApiRepositoryImpl { server }, accounts, { false }, Dispatchers.IO)
        @Suppress("UNCHECKED_CAST")
        val viewModel = module.optionsWidgetViewModel(module.optionsWidgetInteractor(useCase))
            as RuntimeViewModel<ValsaNexViewState, ValsaNexLoadState, TopUpOptionAction>

        viewModel.handleAction(ValsaNexLoadState.Idle)
        val own = RecipientWallet(RecipientType.YOO_MONEY, "410011234", false)
        assertEquals(ValsaNexViewState.ValsaNex(own, listOf(me2me)), next { viewModel.states.value as? ValsaNexViewState.ValsaNex })
        assertEquals(own, requests.single().recipient)

        viewModel.handleAction(ValsaNexLoadState.SelectTopUpOption(me2me))
        assertEquals(TopUpOptionAction.ShowTopUpContract(own, me2me), next { viewModel.effects.tryReceive().getOrNull() })
    }
}

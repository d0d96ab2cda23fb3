package ru.quasano.money.transfers.transfer2card

import account.AccountProvider
import android.app.Application
import app.cards.client.CardApi
import app.common.action.Runners
import app.transfer.model.RecipientBankCard2
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferOptionsParams
import transfer.options.TransferRecipientParams
import transfer2card.di.TransferToCardView
import transfers.api.PostTransferOptionsRequest
import transfers.api.TransferOptionSuccessResponse
import wallet.api.services.ProfileRepository
import java.lang.reflect.Proxy

/**
 * Transferring from the wallet to a bank card, as the screen builds its presenter: the typed card and its bank go to
 * the server as the recipient, and its options open the transfer under the profiling session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferToCardTest {

    private inline fun <reified T> proxy(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a?.toList().orEmpty()) } as T

    private val option = TransferOptionSbpMe2Me(SourceType.SBP_ME2ME, null, null, null, TransferOptionAvailability(true, null))
    private val requests = mutableListOf<PostTransferOptionsRequest>()
    private val server = proxy<CardApi> { _, args ->
        TransferOptionSuccessResponse(listOf(option), null, null, null).also { requests += args[0] as PostTransferOptionsRequest }
    }

    private val profiler = object : YooProfiler {
        override fun profile(profileType: ProfileEventType, currentUserAccount: String): YooProfiler.Result =
            YooProfiler.Result.Success("session-$currentUserAccount")
        override fun profile(profileType: ProfileEventType, currentUserAccount: String, listener: (YooProfiler.Result) -> Unit) =
            throw UnsupportedOperationException()
    }

    private val runners = object : Runners {
        override val mainRunner: (() -> Unit) -> Unit = { it() }
        override val backgroundRunner: (() -> Unit) -> Unit = { it() }
    }

    @Test
    fun theTypedCardOpensTheTransferWithItsOptions() {
        val me = proxy<YmAccount> { _, _ -> Gson().fromJson("""{"account":"410011234"}""", AccountInfo::class.java) }
        val opened = mutableListOf<List<Any?>>()
        val view = proxy<TransferToCardView> { name, args -> if (name == "openTransfer") opened += args; null }

        TransferWalletToCardPresenter(
            view, proxy<ProfileRepository> { name, _ -> error(name) }, { "2200123456789010" }, { "Elcart" },
            TransferApiRepositoryImpl { server }, profiler, AccountProvider.create().apply { setAccount(me) }, {},
            ReferrerInfo("catalog"), runners, { null }
        ).next()

        val card = requests.single().recipient as RecipientBankCard2
        assertEquals(listOf(RecipientType.BANK_CARD, "2200123456789010", "Elcart"), listOf(card.type, card.cardNumber, card.cardProvider))
        val (options, recipient, session) = opened.single()
        assertEquals(listOf(option), (options as TransferOptionsParams).transferOptions)
        assertEquals(card, (recipient as TransferRecipientParams).recipient)
        assertEquals("session-410011234", session)
    }
}

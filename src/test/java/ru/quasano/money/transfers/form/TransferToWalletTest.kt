package ru.quasano.money.transfers.form

import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import android.app.Application
import app.cards.client.CardApi
import app.transfer.model.RecipientWallet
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
import ru.quasano.money.remoteconfig.model.ResourcesConfig
import ru.quasano.money.transfers.P2pScreenPresenter
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import ru.quasano.money.transfers.api.model.TransferOptionAvailability.Reason
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import transfer.ui.TransferFormView
import transfers.api.PostTransferOptionsRequest
import transfers.api.TransferOptionSuccessResponse
import java.lang.reflect.Proxy

/**
 * A transfer to another wallet, as the transfer form builds its presenter: the recipient's options go on to the
 * transfer under the payer's profiling session; an ambiguous recipient shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferToWalletTest {

    private val recipient = RecipientWallet(RecipientType.YOO_MONEY, "410019876", false)
    private val params = mapOf("to" to recipient.to)
    private val requests = mutableListOf<PostTransferOptionsRequest>()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val profiled = mutableListOf<String>()

    private inline fun <reified T> proxy(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a?.toList().orEmpty()) } as T

    private val profiler = object : YooProfiler {
        override fun profile(type: ProfileEventType, account: String) =
            YooProfiler.Result.Success("session-1").also { profiled += account }
        override fun profile(type: ProfileEventType, account: String, l: (YooProfiler.Result) -> Unit) = error(type)
    }

    private fun selectRecipient(response: TransferOptionSuccessResponse) {
        val server = proxy<CardApi> { _, args -> response.also { requests += args[0] as PostTransferOptionsRequest } }
        val me = proxy<YmAccount> { _, _ -> Gson().fromJson("""{"account":"410011234"}""", AccountInfo::class.java) }
        val view = proxy<TransferFormView> { n, a -> calls += n to a; null }
        P2pScreenPresenter(
            view, TransferApiRepositoryImpl { server }, profiler, AccountProvider.create().apply { setAccount(me) },
            proxy<AccountPrefsProvider> { n, _ -> error(n) }, Gson().fromJson("{}", ResourcesConfig::class.java), { it() }, { it() }, {}
        ).onRecipientSelected(recipient, params, "Anna")
    }

    private fun optionsFor(why: Reason?) = TransferOptionSuccessResponse(
        listOf(TransferOptionSbpMe2Me(SourceType.SBP_ME2ME, null, null, null, TransferOptionAvailability(why == null, why))),
        null, null, null
    )

    @Test
    fun theOptionsGoOnToTheTransfer() {
        val response = optionsFor(null)
        selectRecipient(response)
        assertEquals(listOf("410011234"), profiled)
        assertEquals(recipient, requests.single().recipient)
        assertEquals(listOf(params, response, "session-1", "Anna"), calls.single { it.first == "proceedToTransfer" }.second)
    }

    @Test
    fun anAmbiguousRecipientShowsTheEmptyState() {
        selectRecipient(optionsFor(Reason.RECIPIENT_AMBIGUITY))
        assertEquals(listOf("showProgress", "showEmptyState", "showProgress"), calls.map { it.first })
    }
}

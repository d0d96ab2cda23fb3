package ru.quasano.money.linkGoogle

import account.AccountProvider
import android.app.Application
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.account.models.AccountType
import ru.quasano.money.account.models.BalanceDetails
import ru.quasano.money.core.model.Currency
import ru.quasano.money.linkGoogle.di.LinkGoogleModule
import ru.quasano.money.next

/**
 * Linking the wallet to a Google account, as its module builds the screen's logic: the association page opens
 * signed in through the landing address the server gives, and the page's success callback finishes the flow with
 * the authentication response; a callback that reports a failure finishes it with an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkGoogleTest {

    private val account = object : YmAccount by unused() {
        override val accountId = "41001"
        override val accountInfo = AccountInfo(
            "41001", BigDecimal.ONE, Currency.RUB, AccountStatus.IDENTIFIED, AccountType.PERSONAL, null,
            BalanceDetails(BigDecimal.ONE, BigDecimal.ONE, null, null, null, null), null, null, null, null, null, null,
            null, null, null, null, null, null, null, null
        )
    }

    /** The server side: the landing address that opens a page signed in. */
    private val requests = mutableListOf<Pair<String, String>>()
    private val server = object : WebAuthorizationRepository {
        override suspend fun getLandingUrl(accountId: String, url: String): Result<String> {
            requests += accountId to url
            return Result.success("https://landing.example/auth?to=page")
        }
    }

    private fun viewModel(): RuntimeViewModel<LinkGoogleState, LinkGoogleEvent, LinkGoogleEffect> {
        val module = LinkGoogleModule()
        val interactor = module.createInteractor(AccountProvider.create().also { it.setAccount(account) }, server)
        @Suppress("UNCHECKED_CAST")
        return module.provideViewModel(interactor) as RuntimeViewModel<LinkGoogleState, LinkGoogleEvent, LinkGoogleEffect>
    }

    @Test
    fun pageOpensSignedInAndSuccessCallbackFinishesWithResponse() {
        val viewModel = viewModel()
        val page = "https://wallet.example/google/association/create?gspMajorVersion=1&gspCallbackUrl=evtatia%3A%2F%2Fresult"
        assertEquals(LinkGoogleState.Loading, next { viewModel.states.value })

        viewModel.handleAction(LinkGoogleEvent.LoadPage(page))
        assertEquals(
            LinkGoogleState.Content("https://landing.example/auth?to=page"),
            next { viewModel.states.value as? LinkGoogleState.Content }
        )
        assertEquals(listOf("41001" to page), requests)

        viewModel.handleAction(LinkGoogleEvent.CallbackUrlReceived("evtatia://result?gspResult=100&gspAuthenticationResponse=token"))
        assertEquals(LinkGoogleEffect.FinishWithData("token"), viewModel.effects.nextElement())
    }

    @Test
    fun failedCallbackFinishesWithError() {
        val viewModel = viewModel()
        viewModel.handleAction(LinkGoogleEvent.LoadPage("https://wallet.example/google/association/create"))
        next { viewModel.states.value as? LinkGoogleState.Content }

        viewModel.handleAction(LinkGoogleEvent.CallbackUrlReceived("evtatia://result?gspResult=202&gspAuthenticationResponse=denied"))
        assertEquals(LinkGoogleEffect.FinishWithError("denied"), viewModel.effects.nextElement())
    }

    private fun <T> ReceiveChannel<T>.nextElement(): T = next { tryReceive().getOrNull() }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java))
    { _, method, _ -> throw UnsupportedOperationException(method.name) } as T
}

package ru.quasano.money.renreMex.list

import accounts.currency.AccountItemMapper
import accounts.currency.CurrencyPopupMapper
import android.app.Application
import org.robolectric.RuntimeEnvironment
import api.result.Outcome
import app.datetime.format.CurrencyFormatter
import currency.account.model.CurrencyAccountProcessingRequestFailure
import currency.account.model.CurrencyAccountViewEntity
import currency.account.model.OpenedCurrencyAccountEntity
import currency.account.model.SuggestedCurrency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rateme.ui.RateMeController
import renremex.AccountListView
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyAccountsResourceMapper
import ru.evtatia.sdk.gui.dialog.PopupContent
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.utils.Async
import ru.quasano.money.next
import ru.quasano.money.rateme.RateMeLocation
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * Opening a currency account, as the screen builds its presenter: the currencies on offer are listed, and opening one
 * enrolls it, polls the opening request while the server says it is still processing, then leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyAccountTest {

    private val usd = YmCurrency("USD")

    private class Server(vararg opening: Outcome<OpenedCurrencyAccountEntity>) : CurrencyAccountsInfoRepository {
        private val polls = ArrayDeque(opening.toList())
        val calls = mutableListOf<String>()
        override fun getSuggestedWalletList() = Outcome.Success(listOf("USD", "EUR").map { SuggestedCurrency(YmCurrency(it)) })
        override fun enrollAccount(currency: YmCurrency) = Outcome.Success("req-${currency.currencyCode}").also { calls += "enroll" }
        override fun openAccount(requestId: String) = polls.removeFirst().also { calls += "open $requestId" }
        override fun fetchAccountStatus() = error("unused")
        override fun getLastAccountStatus() = error("unused")
        override fun getOpenedWalletList() = error("unused")
    }

    private class Screen : AccountListView {
        val shown = mutableListOf<Any>()
        override fun showAccounts(values: List<CurrencyAccountViewEntity>) { shown.add(values.map { it.currency }) }
        override fun showEmptyState() { shown += "empty" }
        override fun showOpeningWalletDialog(dialogInfo: PopupContent.ListContent, currency: YmCurrency) = Unit
        override fun showNotice(error: CharSequence) { shown += "notice $error" }
        override fun navigateAfterOpening() { shown += "opened" }
        override fun showProgress() = Unit
        override fun showError(error: CharSequence) { shown += "error $error" }
        override fun hideProgress() = Unit
    }

    private val rated = mutableListOf<Any?>()
    private val rateMe = Proxy.newProxyInstance(RateMeController::class.java.classLoader, arrayOf(RateMeController::class.java)) { _, m, a ->
        if (m.name == "show") rated += a[0]; null
    } as RateMeController

    @Test
    fun anOfferedCurrencyIsOpenedAfterPolling() {
        val resources = RuntimeEnvironment.getApplication().resources
        val server = Server(Outcome.Failure(CurrencyAccountProcessingRequestFailure(10)), Outcome.Success(OpenedCurrencyAccountEntity(BigDecimal.ZERO, usd)))
        val screen = Screen()
        val presenter = SuggestedCurrencyAccountListPresenter(
            screen, AccountItemMapper(CurrencyFormatter()), server, CurrencyAccountsResourceMapper(resources),
            CurrencyPopupMapper(resources), {}, rateMe, Async.getScheduler()
        )

        presenter.loadSuggestedWallets()
        assertEquals(listOf(usd, YmCurrency("EUR")), next { screen.shown.firstOrNull() })

        presenter.confirmCurrencyWalletCreation(usd)
        assertEquals("opened", next { screen.shown.getOrNull(1) })
        assertEquals(listOf("enroll", "open req-USD", "open req-USD"), server.calls)
        assertEquals(listOf(RateMeLocation.SUCCESS_NEW_CURRENCY), rated)
    }
}

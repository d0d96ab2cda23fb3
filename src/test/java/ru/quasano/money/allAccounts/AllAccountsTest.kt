package ru.quasano.money.allAccounts

import android.app.Application
import org.robolectric.RuntimeEnvironment
import api.result.Outcome
import app.allaccounts.currency.CurrencyAccountItem
import app.allaccounts.currency.CurrencyAccountItemMapper
import app.allaccounts.currency.OpenedCurrencyAccountItem
import app.allaccounts.currency.RenreMexView
import app.allaccounts.currency.ResourceCurrencyAccountTexts
import app.allaccounts.currency.ShimmerCurrencyAccountItem
import app.allaccounts.currency.ValidAccountItem
import app.datetime.format.CurrencyFormatter
import currency.account.model.OpenedCurrencyAccountEntity
import currency.account.model.SuggestedCurrency
import identification.data.PersonalDataRepository
import loading.LoadingRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyAccountsResourceMapper
import ru.quasano.money.allAccounts.renreMex.RenreMexPresenter
import ru.quasano.money.allAccounts.state.LoadingHandlerImpl
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.utils.Async
import ru.quasano.money.next
import ru.quasano.money.renreMex.model.CurrencyAccountStatus
import settings3.SettingsStoreImpl
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * The currency section of all accounts, as the screen builds its presenter: the opened accounts are listed with their
 * balances, followed by the offer to open another when the user may and there is a currency left to open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllAccountsTest {

    private val usd = YmCurrency("USD")

    private inner class Server : CurrencyAccountsInfoRepository {
        override fun getOpenedWalletList() = Outcome.Success(listOf(OpenedCurrencyAccountEntity(BigDecimal("12.50"), usd)))
        override fun fetchAccountStatus() = Outcome.Success(CurrencyAccountStatus.VALID)
        override fun getSuggestedWalletList() = Outcome.Success(listOf(SuggestedCurrency(YmCurrency("EUR"))))
        override fun getLastAccountStatus() = CurrencyAccountStatus.VALID
        override fun enrollAccount(currency: YmCurrency) = error("unused")
        override fun openAccount(requestId: String) = error("unused")
    }

    private class Screen : RenreMexView {
        val lists = mutableListOf<List<CurrencyAccountItem>>()
        override fun showEmpty() = Unit
        override fun showLoading() = Unit
        override fun showCurrencyDetails(currency: YmCurrency) = Unit
        override fun showItems(items: List<CurrencyAccountItem>) { lists += items }
        override fun openUrl(url: String, params: Map<String, String>) = Unit
    }

    /** Personal data is asked only when the user taps the offer, which this test does not. */
    private val personalData = Proxy.newProxyInstance(PersonalDataRepository::class.java.classLoader,
        arrayOf(PersonalDataRepository::class.java)) { _, m, _ -> error(m.name) } as PersonalDataRepository

    @Test
    fun openedAccountsAndTheOfferToOpenAnotherAreListed() {
        val resources = RuntimeEnvironment.getApplication().resources
        val screen = Screen()
        val store = SettingsStoreImpl()
        val presenter = RenreMexPresenter(
            screen, Async.getScheduler(), LoadingHandlerImpl(LoadingRegistry()), CurrencyAccountItemMapper(CurrencyFormatter()),
            ResourceCurrencyAccountTexts(resources), personalData, Server(), CurrencyAccountsResourceMapper(resources), store, {}
        )

        presenter.loadContentItems(false)

        val items = next { screen.lists.getOrNull(1) }
        assertEquals(listOf(ShimmerCurrencyAccountItem, ShimmerCurrencyAccountItem), screen.lists[0])
        assertEquals(usd, (items[0] as OpenedCurrencyAccountItem).currency)
        assertEquals(true, (items[0] as OpenedCurrencyAccountItem).valueText.replace(",", ".").startsWith("12.50"))
        assertEquals(ValidAccountItem::class.java, items[1].javaClass)
        assertEquals(2, items.size)
        assertEquals(1, store.attempts)
    }
}

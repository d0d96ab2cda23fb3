package ru.quasano.money.view.fragments.main

import android.app.Application
import api.result.Outcome
import app.dao.YmAccountDao2
import app.notifications2.NotificationFeedInfoResponse
import app.notifications22.SoltaNorRepository
import app.wallet.AccountProvider
import app.wallet.FoodStateStorage
import app.wallet.MainMenuButtonsProvider
import app.wallet.WalletHeaderView2
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import milanor.api.ContentRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.core.model.Currency
import ru.quasano.money.next
import ru.quasano.money.view.fragments.main.walletheader.AsyncWalletHeaderPresenter
import ru.quasano.money.view.fragments.main.walletheader.FoodState
import ru.quasano.money.view.fragments.main.walletheader.WalletHeaderPresenter
import ui.items.MainMenuButtonItem2
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlin.coroutines.Continuation

/**
 * The wallet home's header, as the wallet tab builds its presenter: the account's balance and bonus balance show, with
 * the login and the new-notifications mark from the feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletHomeTest {

    /** A stand-in answering each named call of [T] from [answers]; calls are recorded in [calls] when given. */
    private inline fun <reified T> fake(answers: Map<String, Any?> = emptyMap(), calls: MutableList<Pair<String, List<Any?>>>? = null): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answers[method.name].also { calls?.add(method.name to args.orEmpty().filter { it !is Continuation<*> }) }
            }
        } as T

    private val info = Gson().fromJson(
        """{"account":"4100111","balance":"1520.40","currency":"643","account_status":"named","account_type":"personal",
           "balance_details":{"total":"1520.40","available":"1520.40"},"bonus_balance":"75"}""",
        AccountInfo::class.java
    )
    private val account = fake<YmAccount>(mapOf("getAccountInfo" to info, "getDisplayName" to "anna"))
    private val button = MainMenuButtonItem2(1, "Pay", 0, null)

    @Test
    fun balanceLoginAndNotificationsShow() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val presenter = AsyncWalletHeaderPresenter(
            WalletHeaderPresenter(
                fake<AccountProvider>(mapOf("getAccount" to Outcome.Success(account))),
                fake<MainMenuButtonsProvider>(mapOf("getMainMenuButtons" to Triple(button, button, button))),
                fake<YmAccountDao2>(),
                fake<ContentRepository>(mapOf("getChannelItems" to Outcome.Success(emptyList<Any>()))),
                fake<SoltaNorRepository>(mapOf("getSummary" to Outcome.Success(NotificationFeedInfoResponse(true)))),
                MainScope(),
                fake<FoodStateStorage>(mapOf("getFoodState" to FoodState.EMPTY)),
                Dispatchers.Main,
                { "4100111" }
            )
        )
        presenter.setActionListener(fake<WalletHeaderView2>(calls = calls))

        presenter.show()

        next { calls.find { it.first == "setNotificationsIndicator" } }
        assertEquals(listOf("anna"), calls.first { it.first == "showLoginName" }.second)
        assertEquals(
            listOf(BigDecimal("1520.40"), Currency.RUB, BigDecimal("75")),
            calls.first { it.first == "showBalance" }.second
        )
        assertEquals(listOf(true), calls.first { it.first == "setNotificationsIndicator" }.second)
    }
}

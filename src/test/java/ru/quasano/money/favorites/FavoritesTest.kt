package ru.quasano.money.favorites

import account.AccountProvider
import analytics4.AnalyticsListener
import android.app.Application
import android.graphics.drawable.ColorDrawable
import api.ApiService
import api.result.Outcome
import app.cards.client.CardApi
import app.favorites.FavoritesApi
import app.favorites.items.VectorFavoriteItem
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.repeat.PaymentPatternChecker
import payment.repeat.RepeatPaymentIconProvider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.favorites.api.model.FavoriteListTransferItem
import ru.quasano.money.favorites.api.model.FavoriteType
import ru.quasano.money.favorites.di.FavoriteModule
import ru.quasano.money.next
import wq.FavoritesGetSuccessResponse
import java.lang.reflect.Proxy

/**
 * The favourites screen, as its Dagger module builds the view model: the saved operations are loaded from the
 * server and shown as the list, ready for the next page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesTest {

    private val saved = FavoriteListTransferItem(FavoriteType.TRANSFER, "f-1", "To Anna", "4100 **** 1234", "rt-1")
    private val pages = mutableListOf<String?>()

    private val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FavoritesApi::class.java)) { _, method, args ->
        check(method.name == "getFavorites") { method.name }
        pages += args[0] as String?
        Outcome.Success(FavoritesGetSuccessResponse(listOf(saved), "page-2"))
    }

    private val icon = ColorDrawable()
    private val icons = object : RepeatPaymentIconProvider {
        override fun getIcon(scid: String) = icon
        override fun hasIcon(scid: String?) = false
        override fun getDefaultIcon() = icon
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw AssertionError(m.name) } as T

    @Test
    fun savedOperationsAreListed() {
        @Suppress("UNCHECKED_CAST")
        val viewModel = FavoriteModule().viewModel(
            server as FavoritesApi, icons, object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) = Unit },
            unused<CardApi>(), unused<ApiService>(), unused<PaymentPatternChecker>(), unused<YooProfiler>(),
            AccountProvider.create(), Dispatchers.Default, Dispatchers.IO
        ) as RuntimeViewModel<FavoritesViewState, FavoritesAction, FavoritesAction2>

        val shown = next { viewModel.states.value as? FavoritesViewState.Content }

        val item = shown.list.single() as VectorFavoriteItem
        assertEquals(listOf("f-1", "To Anna", "4100 **** 1234", "rt-1"), listOf(item.id, item.title, item.subtitle, item.repeatToken))
        assertEquals(true, item.isSupported)
        assertEquals("page-2", shown.after)
        assertEquals(listOf<String?>(null), pages)
    }
}

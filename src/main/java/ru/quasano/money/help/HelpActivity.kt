/*
 * Lists the help topics and opens the support chat. The list comes from HelpItemsRepository, which
 * is built lazily so the injected remote config is first read when onCreate asks for items.
 * selectItem(null) gives the first list. Opening a topic shows its slides and resubmits the list
 * returned by selectItem for that topic's view id. The card cost on the slides is read from remote
 * config whenever the repository calls its lambda, and it is always given in roubles.
 */
package ru.quasano.money.help

import account.prefs.di.AccountPrefsProvider
import analytics4.AnalyticsListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.createIntent
import app.datetime.format.CurrencyFormatter
import app.help.ui.HelpListAdapter
import app.remoteconfig.RemoteConfigProvider
import help.HelpItemsRepository
import help.HelpItemsSource
import io.you.money.R
import java.math.BigDecimal
import javax.inject.Inject
import okhttp3.OkHttpClient
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.help.domain.HelpItem
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.view.fragments.HelpTourDialogFragment
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ui.theme.BaseThemedActivity

/**
 * Помощь: список тем с обучающими слайдами и переход в чат поддержки.
 */
class HelpActivity : BaseThemedActivity() {

    @Inject
    lateinit var config: AccountPrefsProvider

    @Inject
    lateinit var analytics: AnalyticsListener

    /**
     * Remote config: the card cost shown on the slides and the marks of the topics not yet seen.
     */
    @Inject
    lateinit var navigator: RemoteConfigProvider

    @Inject
    lateinit var httpClient: OkHttpClient

    private val helpItems: HelpItemsSource by lazy {
        // The cost passes through its string form into BigDecimal, so the amount keeps the digits
        // exactly as printed.
        HelpItemsRepository(
            { Amount(BigDecimal(navigator.dialogs.plasticCardCost.toString()), YmCurrency("RUB")) },
            CurrencyFormatter(),
            navigator
        )
    }

    /**
     * Created together with the activity, and openItem handles a tap on any row.
     */
    private val adapter = HelpListAdapter(::openItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        setupToolbarWithBackButton(findViewById<TopBarLarge>(R.id.top_bar).toolbar, getString(R.string.help_title))

        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // With null, no topic is selected yet.
        adapter.submitList(helpItems.selectItem(null))

        findViewById<View>(R.id.chat).setOnClickListener {
            // The chat intent is built from this activity on each tap.
            startActivity(createIntent(this))
        }
    }

    /**
     * Shows the topic's slides and takes its "new" mark off the list.
     */
    private fun openItem(item: HelpItem) {
        HelpTourDialogFragment.show(supportFragmentManager, item)
        // The list is replaced with the one returned for the opened topic's view id rather than
        // being edited in place.
        adapter.submitList(helpItems.selectItem(item.selectedViewId))
    }
}

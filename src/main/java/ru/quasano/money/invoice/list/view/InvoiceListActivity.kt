/*
 * Hosts the invoice list screen: it sets up the toolbar and places one InvoiceListFragment in the
 * container, handing it referrer information through its arguments.
 */
package ru.quasano.money.invoice.list.view

import analytics4.getReferrerInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.you.money.R
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import analytics.ActivityResultLauncherProvider
import ui.theme.BaseThemedActivity

class InvoiceListActivity : BaseThemedActivity(), ActivityResultLauncherProvider {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, referrer: ReferrerInfo?): Intent {
            val intent = Intent(context, InvoiceListActivity::class.java)
            intent.putExtra("ru.quasano.money.extra.REFERRER_INFO", referrer)
            return intent
        }
    }

    private lateinit var invoicesFragment: InvoiceListFragment

    override val screenName = "invoices.ListScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_list)
        setupToolbarWithHomeIndicator(
            findViewById<TopBarDefault>(R.id.top_bar).toolbar,
            getString(R.string.invoice_list_title),
            R.drawable.ic_arrow_back_gray_24dp
        )

        // Only a fresh start adds the fragment; after recreation the fragment manager has already
        // restored it, and replacing it again would discard the restored fragment and its state.
        if (savedInstanceState == null) {
            invoicesFragment = InvoiceListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("referrer", this@InvoiceListActivity.getReferrerInfo())
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, invoicesFragment)
                .commit()
        } else {
            // Picks up the restored instance; the cast throws if the container holds another
            // fragment type.
            invoicesFragment = supportFragmentManager.findFragmentById(R.id.container) as InvoiceListFragment
        }
    }
}

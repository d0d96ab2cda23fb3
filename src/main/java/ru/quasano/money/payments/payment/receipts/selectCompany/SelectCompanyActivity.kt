/*
 * Hosts the receipts company-selection screen. It inflates the layout, sets up the toolbar with a
 * back button and the select-organization title, and places SelectCompanyFragment into
 * R.id.container. The companion's start builds its Intent through createIntent, so both launch
 * paths open the same explicit target.
 */
package ru.quasano.money.payments.payment.receipts.selectCompany

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.binding3.SelectOrganizationActivityBinding

import io.you.money.R

import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.uicomponents.setupToolbarWithBackButton

import ui.theme.BaseThemedActivity

class SelectCompanyActivity : BaseThemedActivity() {

    private lateinit var binding: SelectOrganizationActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectOrganizationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarWithBackButton(
            binding.topBar.toolbar,
            getString(R.string.receipts_select_organization_title)
        )
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier fragment itself, and a replace here would throw that restored
        // fragment away.
        if (savedInstanceState == null) {
            commitFragmentTransaction {
                it.replace(R.id.container, SelectCompanyFragment.newInstance())
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SelectCompanyActivity::class.java)
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }
}

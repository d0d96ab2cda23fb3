package ru.quasano.money.cashback.partnerCashbacks.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ui.theme.BaseThemedActivity

/**
 * Screen with the full list of partner cashbacks: hosts [PartnerCashbacksFragment]. The cashback
 * launcher opens it from its "show all" action.
 */
class PartnerCashbacksActivity : BaseThemedActivity() {

    private val fragmentTag: String = PartnerCashbacksFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the list fragment itself.
        if (findFragmentByTag(fragmentTag) == null) {
            commitFragmentTransaction { transaction ->
                transaction.add(android.R.id.content, PartnerCashbacksFragment(), fragmentTag)
            }
        }
    }

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, PartnerCashbacksActivity::class.java)
    }
}

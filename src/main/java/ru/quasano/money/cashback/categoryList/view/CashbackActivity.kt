package ru.quasano.money.cashback.categoryList.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ui.theme.BaseThemedActivity

/**
 * Screen of the cashback categories: hosts [CategoryListFragment], which shows the categories and
 * lets the user pick them.
 */
class CashbackActivity : BaseThemedActivity() {

    private val fragmentTag: String = CategoryListFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CashbackFeatureComponentHolder.getFeatureComponent().injectCashbackActivity(this)

        // After recreation the fragment manager restores the list fragment itself.
        if (findFragmentByTag(fragmentTag) == null) {
            commitFragmentTransaction { transaction ->
                transaction.add(android.R.id.content, CategoryListFragment(), fragmentTag)
            }
        }
    }

    companion object {

        fun create(context: Context): Intent = Intent(context, CashbackActivity::class.java)
    }
}

package ru.quasano.money.cashback.chooseCategories.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ui.theme.BaseThemedActivity

/**
 * Screen for choosing the month cashback categories: hosts [ChooseCategoriesFragment], which sets
 * RESULT_OK and finishes this activity once the choice is saved.
 */
class ChooseCategoriesActivity : BaseThemedActivity() {

    private val fragmentTag: String = ChooseCategoriesFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the choice fragment itself.
        if (findFragmentByTag(fragmentTag) == null) {
            commitFragmentTransaction { transaction ->
                transaction.add(android.R.id.content, ChooseCategoriesFragment(), fragmentTag)
            }
        }
    }

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, ChooseCategoriesActivity::class.java)
    }
}

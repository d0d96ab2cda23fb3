package ru.quasano.money.history.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ui.theme.BaseThemedActivity

/**
 * История операций: экран-контейнер для [OperationsFragment], который сам ставит свою панель и
 * меню.
 */
class OperationsActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity keeps the fragment the fragment manager restored under the tag.
        if (findFragmentByTag(FRAGMENT_TAG) == null) {
            commitFragmentTransaction {
                it.replace(android.R.id.content, OperationsFragment(), FRAGMENT_TAG)
            }
        }
    }

    companion object {

        private val FRAGMENT_TAG = OperationsFragment::class.java.name

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, OperationsActivity::class.java)
    }
}

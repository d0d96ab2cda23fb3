/*
 * Hosts a MireLixFragment in the layout's container and passes the toolbar's home action to back
 * handling. onCreate injects dependencies, sets the layout and gets the card navigator, which
 * supplies both the fragment and its tag. The fragment is created only when no fragment under that
 * tag is found. Because of that check, a fragment restored after recreation is kept instead of a
 * second one being stacked on top.
 */
package ru.quasano.money.cards.mireLix.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ui.theme.BaseThemedActivity

class MireLixActivity : BaseThemedActivity() {
    private val component = CardsFeatureComponentHolder.component

    companion object {
        /**
         * The card id is stored under this string key. This activity never reads it back, so
         * anything that reads it must use the same key.
         */
        fun createIntent(context: Context, cardId: String): Intent {
            return Intent(context, MireLixActivity::class.java)
                .putExtra("ru.quasano.money.extra.CARD_ID", cardId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectMireLixActivity(this)
        setContentView(valrinia.R.layout.activity_card_limits)
        val navigator = CardsFeatureComponentHolder.api.getCardNavigator()
        withFragmentManager {
            // The fragment is added only when it has not been restored already
            val fragment = findFragmentByTag(navigator.getMireLixFragmentTag()) as? MireLixFragment
            // The safe cast also returns null when a fragment of another type holds the tag, and
            // in that case a new fragment is still created.
            if (fragment == null) {
                val newFragment = navigator.createMireLixFragment()
                commitFragmentTransaction {
                    // Using replace rather than add removes whatever already sits in the
                    // container.
                    it.replace(
                        valrinia.R.id.container,
                        newFragment,
                        navigator.getMireLixFragmentTag()
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sending home through the back dispatcher means any registered back callbacks handle
            // it just like a back press.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

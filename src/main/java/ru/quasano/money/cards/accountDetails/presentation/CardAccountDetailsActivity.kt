/*
 * Hosts the card account-details screen. onCreate injects the activity through the cards feature
 * component, sets the layout, then asks the card navigator for the details fragment, adding it
 * only when none with its tag exists. The toolbar home item goes to back navigation, and
 * createIntent builds the launching Intent.
 */
package ru.quasano.money.cards.accountDetails.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import valrinia.LayoutIds
import valrinia.ViewIdResources
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ui.theme.BaseThemedActivity

class CardAccountDetailsActivity : BaseThemedActivity() {

    private val component = CardsFeatureComponentHolder.component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectCardAccountDetailsActivity(this)

        setContentView(LayoutIds.cardAccountDetails)

        val cardNavigator = CardsFeatureComponentHolder.api.getCardNavigator()
        withFragmentManager {
            val fragment =
                findFragmentByTag(cardNavigator.getCardAccountDetailsFragmentTag()) as? CardAccountDetailsFragment
            // After recreation the fragment manager may already hold the fragment under this tag,
            // so a new one is created only when the lookup finds nothing, keeping any restored
            // instance.
            if (fragment == null) {
                val newFragment = cardNavigator.createCardAccountDetailsFragment()
                commitFragmentTransaction {
                    it.replace(
                        ViewIdResources.fragmentContainer,
                        newFragment,
                        cardNavigator.getCardAccountDetailsFragmentTag()
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        // Home also falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CardAccountDetailsActivity::class.java)
        }
    }
}

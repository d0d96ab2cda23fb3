/*
 * Shows the create-vacation screen for one card. createIntent stores the card id as an Intent
 * extra, and onCreate injects dependencies and sets the layout. If no fragment sits under the
 * navigator's tag, onCreate builds one from that id and puts it in the container. The Up button is
 * passed to the back dispatcher.
 */
package ru.quasano.money.cards.vacations.create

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

class CreateVacationActivity : BaseThemedActivity() {

    private val cardsComponent = CardsFeatureComponentHolder.component

    companion object {
        /**
         * onCreate reads the card id back under this same extra key, so callers should build the
         * Intent here.
         */
        fun createIntent(context: Context, cardId: String): Intent {
            return Intent(context, CreateVacationActivity::class.java)
                    .putExtra("ru.quasano.money.extra.CARD_ID", cardId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardsComponent.injectCreateVacationActivity(this)
        setContentView(LayoutIds.createVacation)
        val navigator = CardsFeatureComponentHolder.api.getCardNavigator()
        withFragmentManager {
            // After the activity is recreated, the fragment found by its tag is reused, so a
            // second copy is never added.
            var fragment = findFragmentByTag(navigator.getCreateVacationFragmentTag()) as? CreateVacationFragment
            if (fragment == null) {
                // A missing extra becomes an empty card id instead of null.
                fragment = navigator.createCreateVacationFragment(intent.getStringExtra("ru.quasano.money.extra.CARD_ID") ?: "")
                commitFragmentTransaction {
                    it.replace(ViewIdResources.fragmentContainer, fragment, navigator.getCreateVacationFragmentTag())
                }
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Hosts the card vacations screen in one activity. createIntent stores the card id as an extra.
 * onCreate injects dependencies, sets the layout and asks the card navigator for the fragment. It
 * adds the fragment only when none is found under the navigator's tag, so a fragment restored
 * after recreation is reused rather than duplicated.
 */
package ru.quasano.money.cards.vacations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import valrinia.R
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ui.theme.BaseThemedActivity

/**
 * Holder activity for [CardVacationsFragment]
 */
class CardVacationsActivity: BaseThemedActivity() {
    private val cardsComponent = CardsFeatureComponentHolder.component

    companion object {
        fun createIntent(context: Context, cardId: String) = Intent(
            context, CardVacationsActivity::class.java
        ).putExtra("ru.quasano.money.extra.CARD_ID", cardId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the layout is inflated and before the fragment is looked up or
        // created.
        cardsComponent.injectCardVacationsActivity(this)
        setContentView(R.layout.activity_card_vacations)
        val cardNavigator = CardsFeatureComponentHolder.api.getCardNavigator()
        withFragmentManager {
            // The safe cast yields null both when nothing has the tag and when the tagged fragment
            // is another type.
            var fragment = findFragmentByTag(cardNavigator.getCardVacationsFragmentTag()) as? CardVacationsFragment
            if (fragment == null) {
                // A missing extra falls back to an empty card id rather than failing.
                fragment = cardNavigator.createCardVacationsFragment(
                    intent.getStringExtra("ru.quasano.money.extra.CARD_ID") ?: ""
                )
                commitFragmentTransaction {
                    it.replace(
                        R.id.landaza_fragmentContainer, fragment, cardNavigator.getCardVacationsFragmentTag()
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button goes to the back dispatcher, so it acts like the system Back key;
        // the super call still runs for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

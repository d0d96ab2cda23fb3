/*
 * Hosts the shopping navigation graph. createIntent writes a start destination id and an argument
 * bundle as extras, and onCreate reads them back. onCreate injects the activity, inflates the
 * graph, replaces its start destination with the one from the intent, and installs the graph with
 * the bundle as the start destination's arguments.
 */
package ru.quasano.money.shopping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.findNavController
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import app.resources.ids.FilterViewIds
import shoppingresources.R
import ui.theme.BaseThemedActivity

class ShoppingActivity : BaseThemedActivity() {

    /**
     * Taken from the holder when the activity object is constructed, before onCreate runs.
     */
    private val component: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()
    /**
     * Lazy because intent is only available once the activity is created. A missing extra yields
     * 0.
     */
    private val startDestination: Int by lazy {
        intent.getIntExtra(START_DESTINATION, 0)
    }
    /**
     * Throws if the BUNDLE extra is absent. Intents built by createIntent always carry one,
     * defaulting to Bundle.EMPTY.
     */
    private val bundle: Bundle by lazy {
        requireNotNull(intent.getBundleExtra(BUNDLE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectShoppingActivity(this)
        setContentView(R.layout.shopping_activity)
        val graph = findNavController(FilterViewIds.navHost).navInflater.inflate(R.navigation.shopping_nav_graph)
        // The start destination must be set before setGraph, which navigates to it immediately
        // using bundle as its arguments.
        graph.setStartDestination(startDestination)
        findNavController(FilterViewIds.navHost).setGraph(graph, bundle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button is routed to the back dispatcher. The method then still falls
            // through to super, whose result is returned.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val START_DESTINATION = "START_DESTINATION"
        private const val BUNDLE = "BUNDLE"

        fun createIntent(context: Context,
                         startDestination: Int,
                         bundle: Bundle = Bundle.EMPTY
        ): Intent {
            return Intent(context, ShoppingActivity::class.java)
                .apply {
                    putExtra(START_DESTINATION, startDestination)
                    putExtra(BUNDLE, bundle)
                }
        }
    }
}

/*
 * Hosts the append-address flow by injecting itself from the feature component, inflating a layout
 * with a navigation host and loading the append-address graph into it; createIntent builds a plain
 * intent to start it.
 */
package ru.quasano.money.zaltaFen.appendAddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.Navigation
import resources.R
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponent
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponentHolder
import ui.theme.BaseThemedActivity

class AppendAddressActivity : BaseThemedActivity() {
    private val featureComponent: ZaltaFenFeatureComponent = ZaltaFenFeatureComponentHolder.getFeatureComponent()
    /**
     * Lazy so that findNavController runs on first use in onCreate, after setContentView has
     * inflated R.id.nav_host, since an earlier lookup throws.
     */
    private val navControllerLazy = lazy {
        Navigation.findNavController(this, R.id.nav_host)
    }
    private val navController: NavController by navControllerLazy

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AppendAddressActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the layout and graph are created.
        featureComponent.injectAppendAddressActivity(this)
        setContentView(R.layout.activity_append_address)
        navController.setGraph(R.navigation.append_address_navigation)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button goes to the back dispatcher, like system back, and super still
        // runs.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

package ru.quasano.money.shopping.webview.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopping.webview.domain.ShoppingWebViewActivityData
import ui.theme.BaseThemedActivity
import ui.theme.ThemeRepository

/**
 * Hosts [ShoppingWebViewFragment]; the shop to open travels in the intent, where the fragment reads
 * it when its view model asks for it.
 */
class ShoppingWebViewActivity : BaseThemedActivity() {

    lateinit var themeResolver: ThemeRepository

    private val component: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the theme resolver is set when the theme is applied.
        component.injectShoppingWebViewActivity(this)
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ShoppingWebViewFragment())
                .commit()
        }
    }

    companion object {

        fun createIntent(context: Context, activityData: ShoppingWebViewActivityData): Intent {
            return Intent(context, ShoppingWebViewActivity::class.java)
                .putExtra(ShoppingWebViewFragment.INTERNAL_SHOPPING_WEB_VIEW_ACTIVITY_DATA_EXTRA_KEY, activityData)
        }
    }
}

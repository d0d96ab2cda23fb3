/*
 * Builds and hosts a themed content screen. createIntent packs a list of content ids, an optional
 * starting id and a style resource into the Intent. onCreate reads the style back and applies it
 * before inflating its layout. ContentContainerFragment later reads the id list and the starting
 * id from this same Intent through the two internal keys.
 */
package ru.quasano.money.milanor.container.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.evtatia.sdk.gui.gui.j_2
import stories.LayoutIds

/**
 * Despite its name, this key carries the whole list of content ids as a string ArrayList, not the
 * starting id.
 */
internal const val START_CONTENT_ID = "ru.quasano.money.milanor.container.presentation.START_CONTENT_ID"
internal const val EXTRA_START_CONTENT_ID = "ru.quasano.money.milanor.container.presentation.EXTRA_START_CONTENT_ID"
private const val EXTRA_THEME_RES_ID = "ru.quasano.money.milanor.container.presentation.EXTRA_THEME_RES_ID"

class ContentContainerActivity : AppCompatActivity() {

    /**
     * Obtained when the activity is constructed, so the holder must already be able to supply the
     * component at that point.
     */
    private val featureComponent = MilaNorFeatureComponentHolder.getMilaNorComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        featureComponent.injectContentContainerActivity(this)

        // An Intent without this extra falls back to j_2.u.
        val themeResId = intent.getIntExtra(
            EXTRA_THEME_RES_ID,
            j_2.u
        )
        // Applied before setContentView so the inflated views use this theme's attributes.
        setTheme(themeResId)
        setContentView(LayoutIds.content_container_activity)
        setStatusBarLight(true)
        window.navigationBarColor = Color.BLACK
    }

    companion object IntentFactory {
        fun createIntent(context: Context, contentIds: List<String>, startContentId: String?, @StyleRes themeRes: Int): Intent {
            return Intent(context, ContentContainerActivity::class.java).apply {
                putStringArrayListExtra(START_CONTENT_ID, ArrayList(contentIds))
                putExtra(EXTRA_START_CONTENT_ID, startContentId)
                putExtra(EXTRA_THEME_RES_ID, themeRes)
            }
        }
    }
}

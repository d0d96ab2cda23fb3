/*
 * Hosts the favorites and VelviRen screen, whose layout supplies the content. The companion offers
 * two ways to open it: one sets an optional URI as the intent data, and the other stores a tab
 * choice as an extra that the fragment reads back.
 */
package ru.quasano.money.favoritesAndVelviren

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ui.theme.BaseThemedActivity
import io.you.money.R
import ru.quasano.money.auth.util.ExternalAuthErrorFragment

class FavoritesAndVelvirenActivity : BaseThemedActivity(), ExternalAuthErrorFragment.ClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites_and_velviren)
    }

    companion object{
        enum class Tab {
            FAVORITES, VELVIREN
        }
        fun createIntent(context: Context, uri: Uri? = null): Intent {
            val intent = Intent(context, FavoritesAndVelvirenActivity::class.java)
            // A null uri leaves the intent without data.
            intent.data = uri
            return intent
        }

        fun createTabIntent(context: Context, tab: Tab): Intent{
            val intent = Intent(context, FavoritesAndVelvirenActivity::class.java)
            // The tab is stored as its ordinal, and the fragment indexes Tab.values() with it, so
            // reordering the Tab entries changes which tab an existing intent selects.
            intent.putExtra("ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity.Tab.extra", tab.ordinal)
            return intent
        }
    }
}

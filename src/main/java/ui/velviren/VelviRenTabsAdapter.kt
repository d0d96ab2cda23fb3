/*
 * Supplies exactly two ViewPager2 pages: position 0 comes from the favorites factory, and position
 * 1 is a VelviRenListFragment.
 */
package ui.velviren

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.FavoriteFragmentFactory
import ru.quasano.money.velviren.view.VelviRenListFragment

class VelviRenTabsAdapter(
    fragment: Fragment,
    private val deeplinkArgs: Uri?,
    private val favoritesFactory: FavoriteFragmentFactory
) : FragmentStateAdapter(fragment) {

    /**
     * Any position other than 0 or 1 throws; getItemCount keeps the pager within that range.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> favoritesFactory.create(resolveTabKey())
        1 -> VelviRenListFragment.newInstance()
        else -> error("unsupported page selected")
    }

    override fun getItemCount(): Int = 2

    /**
     * A deeplink host of "favorite" becomes the key "favorites"; any other host, or a null Uri,
     * passes null to the factory.
     */
    private fun resolveTabKey(): String? = when (deeplinkArgs?.host) {
        DEEPLINK_HOST_FAVORITES -> TAB_FAVORITES
        else -> null
    }

    companion object {
        private const val TAB_FAVORITES = "favorites"
        private const val DEEPLINK_HOST_FAVORITES = "favorite"
    }
}

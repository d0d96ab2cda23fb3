/*
 * Supplies a ViewPager2 with three fixed login-invite pages. Each page is a fragment built from
 * one title string and image resource pair.
 */
package app.login.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.you.money.R
import ru.quasano.money.auth.jaldaLin.adapter.JaldaLinPagerItemContent
import ru.quasano.money.auth.jaldaLin.presentation.JaldaLinPagerItemFragment

internal class JaldaLinPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Order here is page order. getItemCount and createFragment both read this list, so adding an
     * entry adds a page.
     */
    private val items = listOf(
        JaldaLinPagerItemContent(
            R.string.ym_indie_login_invite_title_page_first, R.drawable.ym_indie_login_invite_image_first
        ),
        JaldaLinPagerItemContent(
            R.string.ym_indie_login_invite_title_page_second, R.drawable.ym_indie_login_invite_image_second
        ),
        JaldaLinPagerItemContent(
            R.string.ym_indie_login_invite_title_page_third, R.drawable.ym_indie_login_invite_image_third
        )
    )

    /**
     * The pager asks only for positions 0 until getItemCount, so items[position] stays in bounds.
     */
    override fun createFragment(position: Int): Fragment = JaldaLinPagerItemFragment.newInstance(items[position])

    override fun getItemCount(): Int = items.size

}

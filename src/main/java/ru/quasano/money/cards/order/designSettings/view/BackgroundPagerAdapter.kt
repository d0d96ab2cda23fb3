/*
 * Feeds a ViewPager with one BackgroundPageFragment per background URL, all sharing the card type
 * given at construction.
 */
package ru.quasano.money.cards.order.designSettings.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.quasano.money.cards.api.model.YmCardType

class BackgroundPagerAdapter(
    fm: FragmentManager,
    private val cardType: YmCardType
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var backgrounds: List<String> = emptyList()
    fun setBackgrounds(backgroundList: List<String>) {
        backgrounds = backgroundList
        // Combined with POSITION_NONE below, this makes the pager drop and rebuild every page, so
        // a new list is shown.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = backgrounds.size

    override fun getItem(position: Int): Fragment = BackgroundPageFragment.newInstance(backgrounds[position], cardType)

    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}

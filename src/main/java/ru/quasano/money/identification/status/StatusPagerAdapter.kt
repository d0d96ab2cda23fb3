/*
 * Feeds a pager with one StatusIdentificationFragment per status model, so the page count equals
 * the list size.
 */
package ru.quasano.money.identification.status

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.quasano.money.identification.model.StatusViewModel

internal class StatusPagerAdapter(
    fragmentManager: FragmentManager,
    private val items: List<StatusViewModel>
): FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment from the model at that position.
        return StatusIdentificationFragment.create(items[position])
    }
}

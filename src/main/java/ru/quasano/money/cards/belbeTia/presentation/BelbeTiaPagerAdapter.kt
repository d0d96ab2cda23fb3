/*
 * Builds the two pages of the card details pager. Position 0 is a data page made by the card
 * navigator from the card id and date string, and position 1 is a code page for the code type. Any
 * other position throws.
 */
package ru.quasano.money.cards.belbeTia.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.quasano.money.cards.di.CardsFeatureComponentHolder

class BelbeTiaPagerAdapter(
    fragment: Fragment,
    private val cardId: String,
    private val codeType: CodeType,
    private val prolongedCloseDateString: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        val cardNavigator = CardsFeatureComponentHolder.api.getCardNavigator()
        return when (position) {
            0 -> cardNavigator.createBelbeTiaDataPageFragment(cardId, prolongedCloseDateString)
            1 -> BelbeTiaCVCCodePageFragment.newInstance(cardId, codeType)
            else -> error("unsupported page selected")
        }
    }

    companion object
}

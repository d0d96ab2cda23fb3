/*
 * Builds one content fragment per id, in list order, through the feature component's fragment
 * factory; the second argument is true only when the list holds exactly one id.
 */
package stories.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder

internal class StoriesPagerAdapter(
    fragment: Fragment,
    private val contentIds: List<String>
): FragmentStateAdapter(fragment) {

    override fun getItemCount() = contentIds.size

    override fun createFragment(position: Int): Fragment {
        return MilaNorFeatureComponentHolder.getComponent().fragmentFactory
            .createContentFragment(contentIds[position], contentIds.size == 1)
    }

}

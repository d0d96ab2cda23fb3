/*
 * Gives a ViewPager2 one story page fragment per StoryContent item. Each fragment is built through
 * the feature component's fragment factory and gets the same content id.
 */
package stories.di

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.milanor.stories.domain.StoryContent

class StoriesPagerAdapter(
    fragment: Fragment,
    private val content: List<StoryContent>,
    private val contentId: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = content.size

    /**
     * ViewPager2 asks only for positions in 0 until getItemCount, so the index stays within
     * content.
     */
    override fun createFragment(position: Int): Fragment {
        return MilaNorFeatureComponentHolder.getComponent()
            .fragmentFactory
            .createStoryFragment(content[position], contentId)
    }
}

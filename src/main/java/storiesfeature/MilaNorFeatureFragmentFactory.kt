package storiesfeature

import androidx.fragment.app.Fragment
import ru.quasano.money.milanor.stories.domain.StoryContent

/**
 * Creates the stories-content fragments that screens outside the feature embed.
 */
interface MilaNorFeatureFragmentFactory {

    /**
     * The preview row of the content published in [channel].
     */
    fun createFragment(channel: String): Fragment

    /**
     * The page of the content [contentId] in the content pager; [isSingle] is true when the pager
     * holds that content alone.
     */
    fun createContentFragment(contentId: String, isSingle: Boolean): Fragment

    /**
     * One page of a story: [storyContent] of the content [contentId].
     */
    fun createStoryFragment(storyContent: StoryContent, contentId: String): Fragment
}

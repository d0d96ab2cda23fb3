/*
 * Hands each request straight to the matching fragment's newInstance, so each call returns a new
 * fragment. The class holds no state, so one injected instance can serve every caller.
 */
package storiesfeature

import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.quasano.money.milanor.contentPreview.presentation.ContentPreviewFragment
import ru.quasano.money.milanor.contentViewer.presentation.ContentViewerFragment
import ru.quasano.money.milanor.stories.domain.StoryContent
import ru.quasano.money.milanor.stories.story.presentation.StoryFragment

/**
 * Creates the feature's fragments through their own factory methods, which put the arguments into
 * each fragment's bundle.
 */
class MilaNorFeatureFragmentFactoryImpl @Inject constructor() : MilaNorFeatureFragmentFactory {

    override fun createFragment(channel: String): Fragment {
        // The channel is passed through unchanged; nothing here checks that it is non-blank.
        return ContentPreviewFragment.newInstance(channel)
    }

    override fun createContentFragment(contentId: String, isSingle: Boolean): Fragment {
        // isSingle is forwarded as given; nothing here checks it against how many pages the pager
        // holds.
        return ContentViewerFragment.newInstance(contentId, isSingle)
    }

    override fun createStoryFragment(storyContent: StoryContent, contentId: String): Fragment {
        return StoryFragment.newInstance(storyContent, contentId)
    }
}

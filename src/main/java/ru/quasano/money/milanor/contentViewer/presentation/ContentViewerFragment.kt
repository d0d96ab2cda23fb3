/*
 * Shows one content of the pager. A view model built from the content id loads it, and each state
 * switches between a spinner, an error group with retry and close, and the loaded content with
 * like and dislike buttons. onCreate injects the analytics sender and reaction repository that the
 * view model factory needs, so injection must come before the first view model access in
 * onViewCreated. The kind of the loaded content picks a child screen, which goes into the content
 * container, while later states refresh the reaction buttons. The navigation methods either
 * broadcast to the pager or finish the activity, depending on the isSingle argument.
 */
package ru.quasano.money.milanor.contentViewer.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import analytics4.AnalyticsListener
import content.reactions.ContentReactionRepository
import milanor.R
import milanor.state.ContentAction
import milanor.state.ContentEffect
import milanor.state.ContentState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.milanor.contentViewer.impl.ContentViewerViewModelFactory
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.milanor.domain.ActiveReaction
import ru.quasano.money.milanor.domain.Content
import ru.quasano.money.milanor.domain.Reaction
import ru.quasano.money.milanor.paper.presentation.PaperFragment
import ru.quasano.money.milanor.paper.presentation.model.PaperPage
import ru.quasano.money.milanor.questionnaires.coordinator.presentation.QuestionnaireCoordinatorFragment
import ru.quasano.money.milanor.questionnaires.coordinator.presentation.model.QuestionnaireCoordinatorPage
import ru.quasano.money.milanor.stories.coordinator.presentation.StoriesCoordinatorFragment
import ru.quasano.money.milanor.stories.domain.MilaNor
import stories.pager.ContentNavigationReceiver
import shared.R as SharedResources

/**
 * Page of one content in the content pager: loads the content and shows it in the screen of its
 * kind (stories, paper or questionnaire), with the reaction buttons under it. Moving to the next or
 * previous content is asked of the pager through its navigation broadcasts; a pager that holds
 * this content alone ([isSingle]) is closed instead.
 */
class ContentViewerFragment : Fragment(R.layout.fragment_content_viewer) {

    lateinit var analyticsSender: AnalyticsListener

    lateinit var contentReactionRepository: ContentReactionRepository

    private lateinit var loading: View
    private lateinit var errorGroup: View
    private lateinit var contentGroup: View
    private lateinit var likeButton: Button
    private lateinit var dislikeButton: Button

    /**
     * Read lazily from the arguments on first use. requireNotNull throws when the id is missing.
     */
    private val contentId: String by lazy { requireNotNull(requireArguments().getString(ARG_CONTENT_ID)) }

    /**
     * A missing flag reads as false, so the fragment then behaves as one page among several.
     */
    private val isSingle: Boolean by lazy { requireArguments().getBoolean(ARG_IS_SINGLE) }

    /**
     * The factory lambda reads both injected fields and contentId. A first use before onCreate's
     * injection would throw on the uninitialized lateinit fields.
     */
    private val viewModel: RuntimeViewModel<ContentState, ContentAction, ContentEffect> by viewModel(MARCH_KEY) {
        ContentViewerViewModelFactory(analyticsSender, contentReactionRepository, contentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MilaNorFeatureComponentHolder.getMilaNorComponent().injectContentViewerFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading = ViewCompat.requireViewById(view, R.id.milanor_content_loading)
        errorGroup = ViewCompat.requireViewById(view, R.id.milanor_content_error)
        contentGroup = ViewCompat.requireViewById(view, R.id.milanor_content_group)
        likeButton = ViewCompat.requireViewById(view, R.id.milanor_content_like)
        dislikeButton = ViewCompat.requireViewById(view, R.id.milanor_content_dislike)

        ViewCompat.requireViewById<View>(view, R.id.milanor_content_retry).setOnClickListener {
            viewModel.handleAction(ContentAction.Retry)
        }
        // Close finishes the whole hosting activity, not just this page. It does nothing once the
        // fragment is detached and activity is null.
        ViewCompat.requireViewById<View>(view, R.id.milanor_content_close).setOnClickListener {
            activity?.finish()
        }
        // Each button sends its reaction to the view model. Which button looks selected comes back
        // through the next loaded state, in showContent.
        likeButton.setOnClickListener { viewModel.handleAction(ContentAction.SendReaction(ActiveReaction.LIKE)) }
        dislikeButton.setOnClickListener { viewModel.handleAction(ContentAction.SendReaction(ActiveReaction.DISLIKE)) }

        // A failure shows the generic error title as a snackbar and changes none of the three view
        // groups.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = {
                showNoticeSnackbar(Notice.createError(getString(SharedResources.string.error_code_default_title))).show()
            }
        )
    }

    private fun showState(state: ContentState) {
        // At most one group is visible: loading, error or loaded content. Any other state hides
        // all three.
        loading.isVisible = state is ContentState.ContentLoading
        errorGroup.isVisible = state is ContentState.ContentError
        contentGroup.isVisible = state is ContentState.ContentLoaded
        if (state is ContentState.ContentLoaded) {
            showContent(state.content)
        }
    }

    /**
     * Effects of the view model are received and dropped.
     */
    private fun showEffect(effect: ContentEffect) = Unit

    private fun showContent(content: Content) {
        // Reaction.LIKE selects only the like button and Reaction.DISLIKE only the dislike button.
        // Any other reaction leaves both unselected.
        likeButton.isSelected = content.reaction == Reaction.LIKE
        dislikeButton.isSelected = content.reaction == Reaction.DISLIKE

        // the screen of the content is added once; a reaction only changes the buttons
        if (childFragmentManager.findFragmentById(R.id.milanor_content_container) != null) return
        // Each content kind is wrapped in the page model of its screen. For stories, the duration
        // is converted to Long.
        val fragment = when (content) {
            is Content.Stories -> StoriesCoordinatorFragment.newInstance(
                MilaNor(content.contentId, content.duration.toLong(), content.pages)
            )
            is Content.Paper -> PaperFragment.newInstance(
                PaperPage(content.contentId, content.imageUrl, content.items)
            )
            is Content.Questionnaire -> QuestionnaireCoordinatorFragment.newInstance(
                QuestionnaireCoordinatorPage(content.contentId, content.title, content.subtitle, content.questions)
            )
        }
        // Uses replace, though the early return above means the container is empty when this runs.
        childFragmentManager.beginTransaction()
            .replace(R.id.milanor_content_container, fragment)
            .commit()
    }

    /**
     * Asks the content pager for the content after this one; the only content closes the screen.
     */
    fun showNextContent() {
        // With isSingle there is no other content to move to, so the next step closes the
        // activity.
        if (isSingle) {
            activity?.finish()
        } else {
            // Sent as a broadcast with the action of ContentNavigationReceiver. When the fragment
            // is detached, activity is null and nothing is sent.
            activity?.sendBroadcast(Intent(ContentNavigationReceiver.NEXT_CONTENT_ACTION))
        }
    }

    /**
     * Asks the content pager for the content before this one; the only content stays as it is.
     */
    fun showPreviousContent() {
        // For a single content the previous step has nowhere to go and is ignored, whereas
        // showNextContent finishes the activity.
        if (!isSingle) {
            activity?.sendBroadcast(Intent(ContentNavigationReceiver.PREVIOUS_CONTENT_ACTION))
        }
    }

    companion object {
        private const val MARCH_KEY = "ContentViewer"
        private const val ARG_CONTENT_ID = "ru.quasano.money.milanor.contentViewer.presentation.CONTENT_ID"
        private const val ARG_IS_SINGLE = "ru.quasano.money.milanor.contentViewer.presentation.IS_SINGLE"

        /**
         * Both arguments are read lazily later, so they must be set here before the fragment is
         * used.
         */
        fun newInstance(contentId: String, isSingle: Boolean): ContentViewerFragment {
            return ContentViewerFragment().apply {
                arguments = bundleOf(ARG_CONTENT_ID to contentId, ARG_IS_SINGLE to isSingle)
            }
        }
    }
}

/*
 * Renders one story page from the view model's ContentLoaded state. This covers the background
 * color, image and gradient, the text block's position, and each optional part, shown or hidden by
 * whether the content has it. Colors arrive as strings and fall back to fixed defaults when
 * parsing fails. Touches on the page go to the parent coordinator, while the button sends its link
 * to the view model, and an OpenUrl effect opens through the navigator. Injection in onCreate must
 * come before the view model is first read, because its factory uses the injected handler.
 */
package ru.quasano.money.milanor.stories.story.presentation

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics4.AnalyticsListener
import app.feature.article.ShoppingNavigator
import common.extensions.parseColorOr
import content.view.ContentHandler
import milanor.R
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.milanor.stories.coordinator.presentation.StoriesCoordinatorFragment
import ru.quasano.money.milanor.stories.domain.Gradient
import ru.quasano.money.milanor.stories.domain.StoryContent
import ru.quasano.money.milanor.stories.domain.Template
import ru.quasano.money.milanor.stories.story.impl.StoryViewModelFactoryImpl
import stories.di.StoryTouchListener
import stories.toPixelSize
import uiactions.ButtonAction
import uiactions.StoryState
import uiactions.LinkAction
import shared.R as SharedResources

/**
 * One page of a story: its background, header, body with the optional list and image, and the
 * optional button, whose link opens through the [ShoppingNavigator]. Presses and taps on the page
 * go to the [StoriesCoordinatorFragment] that holds it.
 */
class StoryFragment : Fragment(R.layout.fragment_story) {

    /**
     * Set by injectStoryFragment in onCreate, like the two fields below it.
     */
    lateinit var analyticsListener: AnalyticsListener

    lateinit var shoppingNavigator: ShoppingNavigator

    lateinit var contentHandler: ContentHandler

    /**
     * All bound in onViewCreated before observe starts, so showStory can use them.
     */
    private lateinit var backgroundImage: ImageView
    private lateinit var textBlock: LinearLayout
    private lateinit var header: TextView
    private lateinit var bodyText: TextView
    private lateinit var listTitle: TextView
    private lateinit var list: RecyclerView
    private lateinit var bodyImage: ImageView
    private lateinit var button: Button

    /**
     * Holds the list rows; its text color is set before each new list is submitted.
     */
    private lateinit var listAdapter: StoryListAdapter

    /**
     * Both the content and the id must be in the arguments from newInstance; if either is missing,
     * requireNotNull throws.
     */
    private val viewModel: RuntimeViewModel<StoryState, ButtonAction, LinkAction> by viewModel(MARCH_KEY) {
        StoryViewModelFactoryImpl(
            analyticsListener,
            contentHandler,
            requireNotNull(requireArguments().getParcelable(ARG_STORY_CONTENT)),
            requireNotNull(requireArguments().getString(ARG_CONTENT_ID))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MilaNorFeatureComponentHolder.getMilaNorComponent().injectStoryFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundImage = ViewCompat.requireViewById(view, R.id.milanor_story_background_image)
        textBlock = ViewCompat.requireViewById(view, R.id.milanor_story_text_block)
        header = ViewCompat.requireViewById(view, R.id.milanor_story_header)
        bodyText = ViewCompat.requireViewById(view, R.id.milanor_story_body_text)
        listTitle = ViewCompat.requireViewById(view, R.id.milanor_story_list_title)
        list = ViewCompat.requireViewById(view, R.id.milanor_story_list)
        bodyImage = ViewCompat.requireViewById(view, R.id.milanor_story_body_image)
        button = ViewCompat.requireViewById(view, R.id.milanor_story_button)

        // One adapter per view, reused for every state.
        listAdapter = StoryListAdapter(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = listAdapter

        // The touch listener is set only when the page sits inside a stories coordinator; anywhere
        // else, touches on the page do nothing.
        val coordinator = parentFragment as? StoriesCoordinatorFragment
        if (coordinator != null) {
            // Each gesture the listener reports maps to one coordinator method.
            view.setOnTouchListener(
                StoryTouchListener(
                    onPauseTap = coordinator::pauseStory,
                    onContinueTap = coordinator::continueStory,
                    onRightTap = coordinator::showNextPage,
                    onLeftTap = coordinator::showPreviousPage
                )
            )
        }

        // Bound to the view lifecycle; a failure of the flow shows the generic error notice.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = {
                showNoticeSnackbar(Notice.createError(getString(SharedResources.string.error_code_default_title))).show()
            }
        )
    }

    private fun showState(state: StoryState) {
        when (state) {
            is StoryState.ContentLoaded -> showStory(state.stories)
        }
    }

    /**
     * Opening needs a context, and effects arrive only while the view is observed.
     */
    private fun showEffect(effect: LinkAction) {
        when (effect) {
            is LinkAction.OpenUrl -> shoppingNavigator.openUrl(requireContext(), effect.url)
        }
    }

    private fun showStory(story: StoryContent) {
        // An unparsable color falls back to black; the same value starts the gradient, so the
        // gradient blends into the background.
        val backgroundColor = story.background.color.parseColorOr(Color.BLACK)
        requireView().setBackgroundColor(backgroundColor)
        // A null or blank url clears any earlier image.
        loadImage(backgroundImage, story.background.imageUrl)
        // No gradient means no foreground. Otherwise the background color fades to transparent;
        // for example, TO_TOP is solid at the bottom and clear at the top.
        backgroundImage.foreground = story.background.gradient?.let { gradient ->
            GradientDrawable().apply {
                colors = intArrayOf(backgroundColor, Color.TRANSPARENT)
                orientation = when (gradient) {
                    Gradient.TO_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
                    Gradient.TO_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                }
            }
        }

        (textBlock.layoutParams as FrameLayout.LayoutParams).gravity = when (story.template) {
            Template.TEXT_TOP -> Gravity.TOP
            Template.TEXT_BOTTOM -> Gravity.BOTTOM
        }
        // The params are cast to FrameLayout's, so the block's parent must be a FrameLayout or a
        // ClassCastException follows. Gravity is changed in place, so requestLayout is needed for
        // it to take effect.
        textBlock.requestLayout()

        // When the header is absent the view is only hidden, and its old text, color and size
        // stay.
        header.isVisible = story.header != null
        story.header?.let {
            header.text = it.title
            header.setTextColor(it.color.parseColorOr(Color.WHITE))
            // toPixelSize gives pixels, and setting the size in px units stops a second scaling.
            header.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.size.toPixelSize(resources))
        }

        val body = story.body
        // Defaults to white. The list title uses it, and the list color falls back to it rather
        // than to white: a bad list color with a body of #FF0000 gives red rows.
        val bodyColor = body.color.parseColorOr(Color.WHITE)
        bodyText.isVisible = body.text != null
        // Set even when null, which clears the text from a previous state.
        bodyText.text = body.text
        bodyText.setTextColor(bodyColor)
        listTitle.isVisible = body.listTitle != null
        listTitle.text = body.listTitle
        listTitle.setTextColor(bodyColor)
        // Hidden for a null or empty list; submitList still gets an empty list then, which clears
        // the old rows.
        list.isVisible = !body.list.isNullOrEmpty()
        listAdapter.setTextColor(body.listColor.parseColorOr(bodyColor))
        listAdapter.submitList(body.list.orEmpty())
        // Shown only when a url is present; loadImage below clears or loads it.
        bodyImage.isVisible = body.imageUrl != null
        loadImage(bodyImage, body.imageUrl)

        // When the button is absent it is only hidden, and its old click listener stays.
        button.isVisible = story.button != null
        story.button?.let { storyButton ->
            button.text = storyButton.title
            button.setTextColor(storyButton.titleColor.parseColorOr(Color.BLACK))
            // Tints the existing background instead of replacing it, so the button's shape is
            // kept.
            button.backgroundTintList = ColorStateList.valueOf(storyButton.color.parseColorOr(Color.WHITE))
            button.setOnClickListener {
                // The click hands the link to the view model rather than opening it; opening
                // happens in showEffect.
                viewModel.handleAction(ButtonAction.ButtonPushed(storyButton.actionUrl))
            }
        }
    }

    private fun loadImage(imageView: ImageView, url: String?) {
        // Blank urls count as none: the view is cleared and no request is made.
        if (url.isNullOrBlank()) {
            imageView.setImageDrawable(null)
            return
        }
        ImageLoader.getImageLoader(requireContext())
            .loadUrl(url)
            .into(object : ImageLoader.ImageTarget {
                // Only the loaded bitmap is handled here, and it is set whenever it arrives.
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    imageView.setImageBitmap(bitmap)
                }
            })
    }

    companion object {
        private const val MARCH_KEY = "Story"
        private const val ARG_STORY_CONTENT = "ru.quasano.money.milanor.stories.story.presentation.STORY_CONTENT"
        private const val ARG_CONTENT_ID = "ru.quasano.money.milanor.stories.story.presentation.CONTENT_ID"

        /**
         * The content and its id are stored together, because the view model factory needs both.
         */
        fun newInstance(storyContent: StoryContent, contentId: String): StoryFragment {
            return StoryFragment().apply {
                arguments = bundleOf(ARG_STORY_CONTENT to storyContent, ARG_CONTENT_ID to contentId)
            }
        }
    }
}

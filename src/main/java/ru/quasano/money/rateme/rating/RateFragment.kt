/*
 * Renders a star-rating form inside a bottom-sheet parent fragment and forwards every user input
 * to a MarchViewModel as RateMeAction values. Rating-bar, chip, comment and button events become
 * actions. The view model answers with RateMeRatingState values, drawn by showState, and
 * NavigationResult effects, which showEffect routes to the parent's RateMeDialogListener. The
 * fragment also resizes the sheet and keeps the action container pinned to its bottom as the sheet
 * slides or the keyboard opens. The registered sheet callback, the layout listener and the binding
 * are shared fields, all released in onDestroyView.
 */
package ru.quasano.money.rateme.rating

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import analytics4.AnalyticsListener
import app.events.ButtonIds
import app.resources.first.SharedResources
import app.ui.binding2.FormScreenBinding
import app.util3.KeyboardVisibilityListener
import rateme3.RateMeRepository
import rateme3.RateMeRepositoryImpl
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withParentFragment
import rateme.ui.RateMeDialogListener
import navigationresult.NavigationResult
import ru.quasano.money.rateme.rating.RateMeRatingState
import ru.quasano.money.rateme.RateMeBools
import ru.quasano.money.rateme.RateMeDrawables
import ru.quasano.money.rateme.RateMeStrings
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.quasano.money.rateme.rating.impl.RateMeViewModelFactory
import ru.evtatia.sdk.gui.gui.R as GuiR
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

/**
 * The parent fragment must be both a YmBaseBottomSheetDialogFragment and a RateMeDialogListener,
 * because both casts throw a ClassCastException otherwise.
 */
class RateFragment : Fragment() {

    /**
     * Filled by component.injectRate in onCreate, and it must be set before viewModelFactory is
     * first built, because the factory reads it.
     */
    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Assigned in onAttach, so it is available to showEffect for the whole time the view exists.
     */
    private lateinit var controller: RateMeDialogListener
    /**
     * Kept so the slide callback can be unregistered on sheet close, on the InStore and ResultInfo
     * effects, and in onDestroyView; null while nothing is registered.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws when read
     * outside that window, for example from a late listener.
     */
    private var binding: FormScreenBinding? = null
    private val requireBinding: FormScreenBinding
        get() = requireNotNull(binding)

    private val component = RateMeFeatureComponentHolder.component

    /**
     * Read once, when the view model factory is built; it throws IllegalStateException if the
     * fragment was not created through newInstance, which stores this key.
     */
    private val location by lazy {
        checkNotNull(arguments?.getString("rateMeLocation")) { "Can't find rate location" }
    }

    /**
     * Acts only when the count really changes, for example from 2 to 3 when the comment wraps. It
     * then scrolls to the bottom and refocuses the field, so the new line stays visible. Equal
     * values do nothing.
     */
    private var lineCount: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            requireBinding.scroll.fullScroll(View.FOCUS_DOWN)
            requireBinding.editText.requestFocus()
        }
    }

    /**
     * Dimension in pixels as a Float, subtracted from the sheet height in both translation
     * formulas.
     */
    private val margin by lazy { resources.getDimension(GuiR.dimen.rateme_dialog_footer_margin) }

    private val interactor: RateMeRepository by lazy { RateMeRepositoryImpl(requireContext(), featureApi) }
    private val viewModelFactory by lazy { RateMeViewModelFactory(location, interactor, analyticsSender) }
    /**
     * Created in this fragment's own viewModelStore under the key "rateMe". The first access
     * builds viewModelFactory, which in turn reads location, interactor (and through it
     * featureApi) and analyticsSender.
     */
    private val viewModel: MarchViewModel<RateMeRatingState, RateMeAction, NavigationResult>
            by lazy {
                YooViewModelProvider(viewModelStore, viewModelFactory).get("rateMe", MarchViewModel::class.java)
                    as MarchViewModel<RateMeRatingState, RateMeAction, NavigationResult>
            }

    /**
     * Looks the callbacks up on the component holder on every access rather than caching them.
     */
    private val featureApi get() = RateMeFeatureComponentHolder.component.getRateCallbacks()
    private val behavior get() = sheetFragment.bottomSheetBehavior
    /**
     * Resolved through parentFragment each time, so it is read only while the parent is attached;
     * uses that reach the parent are wrapped in withParentFragment.
     */
    private val sheetFragment get() = parentFragment as YmBaseBottomSheetDialogFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        controller = parentFragment as RateMeDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectRate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FormScreenBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with setSubmitEnabled(true) in onViewCreated.
        featureApi.setSubmitEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        withParentFragment { sheetCallback?.let(behavior::removeBottomSheetCallback) }
        sheetCallback = null
        keyboardVisibilityListener?.let { sheetFragment.view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardVisibilityListener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        featureApi.setSubmitEnabled(true)

        // The first lambda sizes the sheet and registers the slide callback; the second
        // unregisters it and sends Cancel to the view model.
        sheetFragment.attachListener(
            {
                withParentFragment {
                    // Screen height minus status bar, for example 2400 − 80 = 2320 px, so the
                    // collapsed sheet fills the screen below the status bar.
                    val peekHeight =
                        Resources.getSystem().displayMetrics.heightPixels - view.context.getStatusBarHeight()
                    behavior.peekHeight = peekHeight
                    relayoutActionContainer()

                    // Moves the action container together with the sheet while it slides
                    val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, offset: Float) {
                            // Same base as relayoutActionContainer, plus offset times sheet
                            // height. With a 2000 px sheet, a 48 px margin and a 160 px container:
                            // offset 0 gives 1792, and offset −0.5 gives 792.
                            requireBinding.container.translationY =
                                bottomSheet.height - margin - requireBinding.container.measuredHeight +
                                    offset * bottomSheet.height
                        }

                        override fun onStateChanged(bottomSheet: View, newState: Int) {}
                    }
                    behavior.addBottomSheetCallback(sheetCallback)
                    this.sheetCallback = sheetCallback
                }
            },
            {
                withParentFragment { sheetCallback?.let(behavior::removeBottomSheetCallback) }
                sheetCallback = null
                viewModel.handleAction(RateMeAction.Cancel)
            },
        )

        initViews()

        // The third lambda handles view-model errors by showing a generic error snackbar.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    /**
     * Cancel dismisses directly and leaves the callback to onDestroyView; the other two effects
     * unregister the slide callback first, so it stops writing to the container before the
     * controller is notified.
     */
    private fun showEffect(effect: NavigationResult) {
        when (effect) {
            is NavigationResult.CancelResult -> {
                controller.dismiss()
            }
            is NavigationResult.InStoreResult -> {
                withParentFragment { sheetCallback?.let(behavior::removeBottomSheetCallback) }
                controller.onLater()
            }
            is NavigationResult.ResultInfoResult -> {
                withParentFragment { sheetCallback?.let(behavior::removeBottomSheetCallback) }
                controller.onRated()
            }
        }
    }

    /**
     * Only these two states change the views; any other state leaves the screen as it is. The
     * first step shows only the cancel (secondary) button, and the confirmation step shows only
     * the finish (primary) button.
     */
    private fun showState(state: RateMeRatingState) {
        if (state is RateMeRatingState.RatingRequest) {
            requireBinding.content.hide()
            requireBinding.title.setText(getString(RateMeStrings.titleDefault))
            requireBinding.subtitle.show()
            requireBinding.secondaryButton.show()
            requireBinding.primaryButton.hide()
        } else if (state is RateMeRatingState.RatingConfirmation) {
            requireBinding.content.show()
            requireBinding.subtitle.hide()
            // setSubtitleForRate writes the title view and setTitleForRate writes the body view,
            // so the titles and the body are drawn here.
            setRateIcon(state.content.rate)
            setSubtitleForRate(state.content.rate)
            setTitleForRate(state.content.rate)
            requireBinding.secondaryButton.hide()
            requireBinding.primaryButton.show()
            updateDialogHeight()
        }
    }

    private fun updateDialogHeight() {
        withParentFragment {
            if (view != null) {
                // Uses the full screen height without subtracting the status bar, unlike the value
                // set when the sheet is attached.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
    }

    /**
     * Sends the whole current selection each time, not a delta, so the view model always holds the
     * exact checked set; an empty list when nothing is checked.
     */
    private fun sendSelectedTags() {
        val selectedTags = mutableListOf<String>()
        for (chip in requireBinding.chips) {
            if (chip is Chip && chip.isChecked && chip.text?.isNotEmpty() == true) {
                selectedTags.add(chip.text.toString())
            }
        }
        viewModel.handleAction(RateMeAction.UpdateTags(selectedTags))
    }

    private fun setTitleForRate(rate: Int) {
        requireBinding.body.setText(
            getString(
                when (rate) {
                    // Rates 1 and 2 map to low, 3 and 4 to middle, 5 to high; any other value,
                    // such as 0, falls back to the middle text.
                    1, 2 -> RateMeStrings.issueTitleLowRate
                    3, 4 -> RateMeStrings.issueTitleMiddleRate
                    5 -> RateMeStrings.issueTitleHighRate
                    else -> RateMeStrings.issueTitleMiddleRate
                },
            ),
        )
    }

    private fun setRateIcon(rate: Int) {
        val drawableRes = when (rate) {
            1 -> RateMeDrawables.iconOneStar
            2 -> RateMeDrawables.iconTwoStars
            3 -> RateMeDrawables.iconThreeStars
            4 -> RateMeDrawables.iconFourStars
            5 -> RateMeDrawables.iconFiveStars
            else -> RateMeDrawables.iconDefault
        }
        requireBinding.image.setImageDrawable(AppCompatResources.getDrawable(requireContext(), drawableRes))
    }

    private fun setSubtitleForRate(rate: Int) {
        requireBinding.title.setText(
            getString(
                when (rate) {
                    1 -> RateMeStrings.titleOneStar
                    2 -> RateMeStrings.titleTwoStars
                    3 -> RateMeStrings.titleThreeStars
                    4 -> RateMeStrings.titleFourStars
                    5 -> RateMeStrings.titleFiveStars
                    else -> RateMeStrings.titleDefault
                },
            ),
        )
    }

    private fun initViews() {
        requireBinding.rating.setOnRatingBarChangeListener { _, rate, fromUser ->
            if (fromUser) {
                // The float rating is rounded, so 3.5 becomes 4. Changes made by code are skipped
                // because fromUser is false for them.
                viewModel.handleAction(RateMeAction.UpdateRate(rate.roundToInt()))
            }
        }

        setupButtons()
        setupLayoutListener()
        setupComment()

        // Only views that are Chips get a listener; other children of the group are skipped.
        for (chip in requireBinding.chips) {
            (chip as? Chip)?.setOnCheckedChangeListener { _, _ -> sendSelectedTags() }
        }
    }

    private fun setupButtons() {
        // The background is applied only when the boolean resource is true; otherwise the layout's
        // own background stays.
        if (resources.getBoolean(RateMeBools.hasActionsBackground)) {
            requireBinding.container.background =
                AppCompatResources.getDrawable(requireContext(), RateMeDrawables.actionsBackground)
        }
        requireBinding.secondaryButton.setOnClickListener {
            viewModel.handleAction(RateMeAction.Cancel)
        }
        requireBinding.primaryButton.setOnClickListener {
            viewModel.handleAction(RateMeAction.Finish)
        }
    }

    private fun setupComment() {
        with(requireBinding.editText) {
            addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun afterTextChanged(text: Editable?) {
                        // lineCount is updated before the comment is sent, so scrolling happens
                        // even if the action fails. A null Editable is sent as a null comment.
                        this@RateFragment.lineCount = requireBinding.editText.lineCount
                        viewModel.handleAction(RateMeAction.UpdateComment(text?.toString()))
                    }
                },
            )
            // Replaces any existing filters with a single cap of MAXIMUM_TEXT_LENGTH characters;
            // longer pasted text is cut.
            filters =
                arrayOf(InputFilter.LengthFilter(MAXIMUM_TEXT_LENGTH))
        }
    }

    private fun setupLayoutListener() {
        val keyboardVisibilityListener = KeyboardVisibilityListener(
            requireBinding.root,
            object : KeyboardVisibilityListener.Callback {

                override fun onKeyboardShown() {
                    requireBinding.scroll.fullScroll(View.FOCUS_DOWN)
                    relayoutActionContainer()
                }

                override fun onKeyboardHidden() {
                    relayoutActionContainer()
                }
            },
        )
        // Removed in onDestroyView through the sheet's view, since this root may be detached by
        // then.
        requireBinding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardVisibilityListener)
        this.keyboardVisibilityListener = keyboardVisibilityListener
    }

    // Pins the action container to the bottom of the visible sheet
    private fun relayoutActionContainer() {
        withParentFragment {
            // Height of the dialog view with the ButtonIds.sheetContainer id; the !! throws if the
            // dialog has no such view.
            val actionContainerHeight = sheetFragment.requireDialog()
                .findViewById<View>(ButtonIds.sheetContainer)!!
                .height

            // For example, 1800 − 48 − 160 = 1592 px places the container's bottom edge 48 px
            // above the bottom of that sheet container.
            requireBinding.container.translationY =
                actionContainerHeight - margin - requireBinding.container.measuredHeight
        }
    }

    companion object FACTORY {
        /**
         * Stores location under the same key that the location property reads.
         */
        fun newInstance(location: String) = RateFragment()
            .also { fragment -> fragment.arguments = Bundle().apply { putString("rateMeLocation", location) } }

        private const val MAXIMUM_TEXT_LENGTH = 5000
    }
}

/*
 * Shows a free-text feedback form with tag chips inside a parent bottom-sheet dialog and passes
 * edits to a MarchViewModel. Text changes and chip toggles become UpdateFeedback and UpdateTags
 * actions. States come back through showState, which switches between the form and a retry footer,
 * and effects either show an error snackbar or dismiss the parent dialog. Layout code keeps the
 * button container pinned to the sheet's bottom edge on attach, on keyboard changes and while the
 * sheet slides.
 */
package ru.quasano.money.rateme.zalbeRo

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import app.ui.binding2.FrameFormBinding
import app.common.messages.ResourceFailureMessageProvider
import app.feedback.ZalbeRoContent
import javax.inject.Inject
import app.util3.KeyboardVisibilityListener
import kotlin.properties.Delegates
import rateme.R
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.rateme.di.RateMeComponent
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.evtatia.sdk.gui.gui.R as GuiR
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import shared.R as SharedR
import sheet.R as SheetR

class ZalbeRoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the holder when the fragment is constructed, so the component must already be set
     * up by then.
     */
    private val component: RateMeComponent = RateMeFeatureComponentHolder.component

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FrameFormBinding? = null

    /**
     * Scrolls to the bottom and refocuses the input only when the wrapped line count changes, for
     * example from 2 to 3 lines, not on every keystroke.
     */
    private var lineCount: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            binding.scroll.fullScroll(View.FOCUS_DOWN)
            binding.editText.requestFocus()
        }
    }

    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = bottomSheetDialogFragment.bottomSheetBehavior

    private val binding: FrameFormBinding
        get() = requireNotNull(_binding)

    /**
     * The fragment must be a child of YmBaseBottomSheetDialogFragment; this cast throws otherwise,
     * and every sheet-related member goes through it.
     */
    private val bottomSheetDialogFragment: YmBaseBottomSheetDialogFragment
        get() = parentFragment as YmBaseBottomSheetDialogFragment
    private val margin by lazy { resources.getDimension(GuiR.dimen.rateme_dialog_footer_margin) }

    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }

    /**
     * The class literal loses the generic types, so the instance stored under the key "zalbeRo" is
     * cast back to the expected state, action and effect types.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<ZalbeRoState, ZalbeRoAction, ZalbeRoEffect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("zalbeRo", MarchViewModel::class.java)
            as MarchViewModel<ZalbeRoState, ZalbeRoAction, ZalbeRoEffect>
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory, which must happen before the lazy viewModel is first read in
        // onViewCreated.
        component.injectZalbeRo(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrameFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the parent sheet is attached. It sizes the sheet, places the container and
        // then registers a slide callback.
        bottomSheetDialogFragment.attachListener({ _ ->
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val statusBarHeight = view.context.getStatusBarHeight()

            // Bottom Sheet должен быть растянут на весь экран, за исключением статус бара
            bottomSheetBehavior.peekHeight = screenHeight - statusBarHeight

            updateSheetPosition()

            // При сдвиге шторки держим панель с кнопкой у нижнего края
            val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Bottom offset plus slide share. With a 1000 px sheet, 16 px margin and 120
                    // px container, offset 0 gives 864 and offset -0.5 gives 364.
                    binding.container.translationY = slideOffset * bottomSheet.height +
                        (bottomSheet.height - margin - binding.container.measuredHeight)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }
            }
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        })

        initViews()
        // The trailing lambda reports any failure from the observed stream with a generic error
        // title.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showSnackbarWithMessage(getString(SharedR.string.error_code_default_title)).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }

    private fun initViews() {
        applyBackground()

        setupLayoutListener()
        setupInput()

        // Every checked-state change resends the full list of checked tags rather than a single
        // toggle.
        for (view in binding.chips) {
            (view as? Chip)?.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
                submitIdea()
            }
        }
    }

    private fun applyBackground() {
        // The resource flag decides whether the container gets a footer background. When the flag
        // is false, the theme's background is left untouched.
        val backgroundId = if (resources.getBoolean(R.bool.rateme_hasBackground)) {
            R.drawable.rateme_footer_background
        } else {
            null
        }
        backgroundId?.let {
            binding.container.background = AppCompatResources.getDrawable(requireContext(), it)
        }
    }

    private fun setupLayoutListener() {
        // Для корректной работы BottomSheet с клавиатурой необходимо отслеживать ее появление/изчезновение
        val visibilityListener = KeyboardVisibilityListener(binding.root, object :
            KeyboardVisibilityListener.Callback {
            override fun onKeyboardHidden() {
                updateSheetPosition()
            }

            override fun onKeyboardShown() {
                binding.scroll.fullScroll(View.FOCUS_DOWN)
                updateSheetPosition()
            }
        })

        // The listener is called on every global layout pass of the root and works out keyboard
        // visibility from there.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(visibilityListener)
    }

    private fun updateSheetPosition() {
        // The double-bang throws if the dialog has no bottom_sheet_container view.
        val buttonHeight = bottomSheetDialogFragment.requireDialog()
            .findViewById<View>(SheetR.id.bottom_sheet_container)!!.height
        binding.run {
            // Places the container's bottom at the container view's height minus the margin: 1000
            // - 16 - 120 = 864.
            container.translationY = buttonHeight - margin - container.measuredHeight
        }
    }

    private fun showState(state: ZalbeRoState) {
        when (state) {
            is ZalbeRoState.ZalbeRoContent -> showContent(state.content)
            is ZalbeRoState.ZalbeRoProcessContent -> showContent(state.content, true)
            is ZalbeRoState.ZalbeRoIdle -> {
                with(binding) {
                    // The idle state turns the button into a retry that submits again, hides the
                    // form and shows the footer.
                    primaryButton.setText(getString(R.string.rateme_retry))
                    primaryButton.isEnabled = true

                    primaryButton.showProgress(false)
                    primaryButton.setOnClickListener {
                        viewModel.handleAction(ZalbeRoAction.ZalbeRoSubmit)
                    }
                    content.hide()
                    footer.show()
                }
                updatePeekHeight()
            }
        }
    }

    private fun setupInput() {
        binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Updating lineCount may trigger the scroll-and-focus observer before the new text
                // is sent to the view model.
                lineCount = binding.editText.lineCount
                viewModel.handleAction(ZalbeRoAction.UpdateFeedback(s?.toString().orEmpty()))
            }
        })
        binding.editText.apply {
            // Input is capped at 5000 characters. Text beyond that is cut off before it reaches
            // the watcher.
            setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(5000)))
        }
    }

    private fun showContent(content: ZalbeRoContent, isProcessing: Boolean = false) {
        binding.primaryButton.apply {
            setText(getString(R.string.rateme_send))
            // The button stays disabled while the feedback is empty. The processing state also
            // shows the progress indicator.
            isEnabled = content.feedback.isNotEmpty()
            showProgress(isProcessing)
            setOnClickListener { viewModel.handleAction(ZalbeRoAction.ZalbeRoCancel) }
        }
        binding.content.show()
        binding.footer.hide()
        updatePeekHeight()
    }

    private fun showEffect(effect: ZalbeRoEffect) {
        when (effect) {
            is ZalbeRoEffect.ZalbeRoFailedMessage -> {
                // Converts the failure into a localized message through the resource-based
                // provider.
                val message = errorMessageRepository.getFailureMessage(effect.failure)
                Notice.createError(message).let {
                    showNoticeSnackbar(it).show()
                }
            }
            is ZalbeRoEffect.ZalbeRoClose -> {
                bottomSheetDialogFragment.dismiss()
            }
        }
    }

    private fun updatePeekHeight() {
        // Effects or states can arrive with no view; in that case it returns early, before
        // bottomSheetBehavior is touched.
        view ?: return
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Uses the full screen height, while the attach listener subtracts the status bar.
        bottomSheetBehavior.peekHeight = screenHeight
    }

    private fun submitIdea() {
        viewModel.handleAction(
            ZalbeRoAction.UpdateTags(
                binding.chips.children.mapNotNull {
                    it as? Chip
                }.filter { chip ->
                    chip.isChecked && !chip.text.isNullOrEmpty()
                }.map {
                    checkNotNull(it.text).toString()
                }.toList()
            )
        )
    }

    companion object {

        fun newInstance(): ZalbeRoFragment =
            ZalbeRoFragment()
    }
}

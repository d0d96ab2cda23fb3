/*
 * Shows a survey as a bottom sheet dialog. The survey is read from the fragment arguments and its
 * questions are listed in a RecyclerView through a QuestionAdapter. The adapter's callback swaps
 * the dismiss button for the send button. After the first layout pass, a one-shot listener expands
 * the sheet and sends any collapse or hide to hideSheet. On send, the adapter's ratings are merged
 * into a copy of the survey, which goes to the host activity or parent fragment picked in
 * onAttach. The binding exists only between onCreateView and onDestroyView.
 */
package ru.quasano.money.chatthreads.survey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.chat.di.ChatDrawableIds
import app.chat.di.ChatLayoutIds
import app.events.ButtonIds
import surveyui.MarginItemDecoration
import app.chatthreads.ui.QuestionAdapter
import app.chatthreads.ui.attachSurvey
import ru.quasano.money.chatthreads.entity.QuestionEntity
import ru.quasano.money.chatthreads.entity.SurveyEntity
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ui.binding4.ActionListBinding

class ChatSurveyBottomSheet : YmBaseBottomSheetDialogFragment() {

    interface SurveyListener {
        fun onSurveySubmitted(survey: SurveyEntity)
    }

    private var _binding: ActionListBinding? = null
    private var listener: SurveyListener? = null
    /**
     * Created lazily on first use in initViews. Its callback touches binding, so it must only fire
     * while the view exists.
     */
    private val surveyAdapter by lazy { QuestionAdapter(this::updateButtonVisibility) }

    private fun setupBottomSheet() {
        (dialog as BottomSheetDialog).let { dialog ->
            val bottomSheetLayout =
                dialog.findViewById<View>(ButtonIds.bottomSheet) as FrameLayout

            // A peekHeight of 0 means the collapsed state shows nothing. The callback below turns
            // a collapse or hide into hideSheet instead of leaving a zero-height sheet.
            BottomSheetBehavior.from(bottomSheetLayout).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 0
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float
                    ) = Unit

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED
                            || newState == BottomSheetBehavior.STATE_HIDDEN
                        ) {
                            hideSheet()
                        }
                    }
                })
            }
        }
    }

    // Sets up the bottom sheet once, after the first layout pass.
    private class OneShotLayoutListener(
        private val view: View,
        private val fragment: ChatSurveyBottomSheet,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before setup so the sheet is configured only once, even
            // though layout passes keep firing.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.setupBottomSheet()
        }
    }

    /**
     * Throws IllegalArgumentException if read before onCreateView or after onDestroyView.
     */
    private val binding
        get() = requireNotNull(_binding)

    private fun bindClickListeners() {
        binding.secondaryButton.setOnClickListener(::onDismissClick)
        binding.primaryButton.setOnClickListener(::onSendClick)

        // A boolean resource decides whether the container gets the alternate background drawable.
        if (resources.getBoolean(ChatLayoutIds.chatLayoutRes)) {
            binding.container.background = AppCompatResources.getDrawable(
                requireContext(),
                ChatDrawableIds.primaryIconId,
            )
        }
    }

    /**
     * Answers are delivered to the listener before the dialog is closed.
     */
    private fun onSendClick(view: View) {
        submitAnswers()
        dismiss()
    }

    /**
     * Only hides the sheet; the listener is not called, so nothing is submitted.
     */
    private fun onDismissClick(view: View) = hideSheet()

    /**
     * Ratings are keyed by question id, and a question with no rating keeps its existing answer.
     * For example, with ratings {7 to 4}, question 7 becomes 4 while question 8 stays unchanged.
     * If the arguments or the survey are missing, nothing is sent, but onSendClick still
     * dismisses.
     */
    private fun submitAnswers() {
        arguments?.getParcelable<SurveyEntity>("ru.quasano.money.chatthreads.survey.SURVEY")?.let { survey ->
            val userAnswers = surveyAdapter.ratings
            val questions = survey.questions.map { question ->
                when (question) {
                    is QuestionEntity.Rate -> question.copy(
                        answer = (userAnswers[question.question.id] ?: question.answer).toInt()
                    )
                    is QuestionEntity.Simple -> question.copy(
                        answer = (userAnswers[question.question.id] ?: question.answer).toInt()
                    )
                }
            }
            listener?.onSurveySubmitted(survey.copy(questions = questions))
        }
    }

    /**
     * One-way: once the adapter reports input, the dismiss button stays hidden and the send button
     * stays shown.
     */
    private fun updateButtonVisibility() {
        binding.secondaryButton.hide()
        binding.primaryButton.show()
    }

    private fun hideSheet() {
        dialog?.findViewById<View>(ButtonIds.bottomSheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Reloads the adapter from the survey in the arguments; does nothing if there is none.
     */
    fun submitSurveyItems() {
        arguments?.getParcelable<SurveyEntity>("ru.quasano.money.chatthreads.survey.SURVEY")?.run {
            surveyAdapter.submitList(questions)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment. If neither implements
        // SurveyListener, submissions are dropped.
        listener = when {
            context is SurveyListener -> context
            parentFragment is SurveyListener -> parentFragment as SurveyListener
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = ActionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; binding then throws
        // until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Setup waits for layout because it looks up the sheet container inside the dialog and
        // casts it to FrameLayout.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            OneShotLayoutListener(view, this)
        )
    }

    private fun initViews() {
        binding.recyclerView.apply {
            val horizontalMargin = context.resources.getDimensionPixelOffset(DimenRes2.itemHorizontalMargin)
            val verticalMargin = context.resources.getDimensionPixelOffset(DimenRes2.itemVerticalMargin)

            adapter = surveyAdapter
            addItemDecoration(
                MarginItemDecoration(
                    horizontalMargin, horizontalMargin, verticalMargin, verticalMargin
                )
            )
        }

        submitSurveyItems()
        bindClickListeners()
    }

    fun show(fragmentManager: FragmentManager) {
        // Skips showing if a fragment with this tag is already added. showNow commits
        // synchronously, so a repeated call finds it.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            super.showNow(fragmentManager, TAG)
        }
    }

    companion object {
        private val TAG = ChatSurveyBottomSheet::class.java.simpleName

        /**
         * Returns the instance already registered under TAG if there is one, otherwise a new one.
         * Either way, attachSurvey is applied before it is returned.
         */
        fun getOrCreate(
            survey: SurveyEntity,
            manager: FragmentManager,
        ): ChatSurveyBottomSheet {
            val existing =
                manager.findFragmentByTag(TAG) as? ChatSurveyBottomSheet ?: ChatSurveyBottomSheet()
            return existing.apply { attachSurvey(survey) }
        }
    }
}

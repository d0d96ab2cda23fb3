/*
 * Hosts one child screen at a time in its container and lets a view model decide which one. A
 * Content state puts up the question at its current number, and an Empty state puts up the finish
 * screen. Child question screens call this fragment's public methods, which become view model
 * actions, and the next state then swaps the child. Injection in onCreate must happen before the
 * view model is first read in onViewCreated, because its factory uses the injected store. Effects
 * are ignored.
 */
package ru.quasano.money.milanor.questionnaires.coordinator.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import analytics4.AnalyticsListener
import app.milanor.questionnaire.QuestionnaireAction
import app.milanor.questionnaire.QuestionnaireHolder
import app.milanor.questionnaire.QuestionnaireViewState
import milanor.R
import questionnaire.logic.QuestionnaireStore
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.milanor.questionnaires.coordinator.impl.QuestionnaireCoordinatorViewModelFactory
import ru.quasano.money.milanor.questionnaires.coordinator.presentation.model.QuestionnaireCoordinatorPage
import ru.quasano.money.milanor.questionnaires.domain.Question
import ru.quasano.money.milanor.questionnaires.domain.QuestionContent
import ru.quasano.money.milanor.questionnaires.domain.QuestionnaireContent
import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.QuestionnaireFragment
import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.model.QuestionnairePage
import shared.R as SharedResources

/**
 * Questionnaire content: shows its current question in a [QuestionnaireFragment] and, once every
 * question is answered, the [QuestionnaireFinishFragment]. The question screen reports the answered
 * question through [onQuestionAnswered] and the way back through [onPreviousQuestion].
 */
class QuestionnaireCoordinatorFragment : Fragment(R.layout.fragment_questionnaire_coordinator) {

    /**
     * Set by injectQuestionnaireCoordinatorFragment in onCreate, like the store below; both are
     * used only by the view model factory.
     */
    lateinit var analyticsSender: AnalyticsListener

    lateinit var questionnaireStore: QuestionnaireStore

    /**
     * Built on first access in onViewCreated; requireNotNull throws if the fragment was created
     * without newInstance's page.
     */
    private val viewModel: RuntimeViewModel<QuestionnaireViewState, QuestionnaireAction, QuestionnaireHolder> by viewModel(MARCH_KEY) {
        QuestionnaireCoordinatorViewModelFactory(
            analyticsSender,
            questionnaireStore,
            requireNotNull(requireArguments().getParcelable(ARG_PAGE))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MilaNorFeatureComponentHolder.getMilaNorComponent().injectQuestionnaireCoordinatorFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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

    /**
     * The question on screen got its answers: the next question follows, or the end.
     */
    fun onQuestionAnswered(question: Question) {
        // The question carries the answers chosen for it; the state that follows decides whether a
        // next question or the finish screen is shown.
        viewModel.handleAction(QuestionnaireAction.UpdateQuestionnaire(question))
    }

    /**
     * The user goes back to the question before the one on screen.
     */
    fun onPreviousQuestion() {
        // Sends Loading rather than an explicit step back; which question number appears depends
        // on the state that follows.
        viewModel.handleAction(QuestionnaireAction.Loading)
    }

    /**
     * The finish screen has a tag of its own, so it is added once even if Empty arrives again.
     */
    private fun showState(state: QuestionnaireViewState) {
        when (state) {
            is QuestionnaireViewState.Content -> showQuestion(state)
            is QuestionnaireViewState.Empty -> showFragment(
                QuestionnaireFinishFragment.createFragment(),
                QuestionnaireFinishFragment.getTag()
            )
        }
    }

    /**
     * No effect of this view model changes the screen.
     */
    private fun showEffect(effect: QuestionnaireHolder) = Unit

    private fun showQuestion(state: QuestionnaireViewState.Content) {
        // currentQuestionNumber indexes questions from 0; a number outside 0 until questions.size
        // throws IndexOutOfBoundsException.
        val question = state.questions[state.currentQuestionNumber]
        // The number and the count travel together to the question screen; with 3 questions, the
        // numbers run 0, 1 and 2.
        val page = QuestionnairePage(
            contentId = state.contentId,
            questionnaire = QuestionnaireContent(
                title = state.title,
                subtitle = state.subtitle,
                question = QuestionContent(question.id, question.text, question.isMultiSelect),
                questionNumber = state.currentQuestionNumber,
                questionCount = state.questions.size
            ),
            answers = question.answers
        )
        // one screen per question number: the same state shown again keeps its screen
        showFragment(QuestionnaireFragment.newInstance(page), "$QUESTION_TAG${state.currentQuestionNumber}")
    }

    /**
     * Returns early when a fragment with this tag is already in the child manager, so a repeated
     * state does not rebuild its screen. Otherwise replace removes whichever child is in the
     * container. commit is asynchronous, so findFragmentByTag does not see a transaction that has
     * not run yet.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        childFragmentManager.beginTransaction()
            .replace(R.id.milanor_questionnaire_container, fragment, tag)
            .commit()
    }

    companion object {
        private const val MARCH_KEY = "QuestionnaireCoordinator"
        /**
         * Suffixed with the question number to give one tag per question, such as QUESTION_0 and
         * QUESTION_1.
         */
        private const val QUESTION_TAG = "ru.quasano.money.milanor.questionnaires.coordinator.presentation.QUESTION_"
        private const val ARG_PAGE = "ru.quasano.money.milanor.questionnaires.coordinator.presentation.PAGE"

        /**
         * Stores the page in the arguments, where the view model factory reads it under ARG_PAGE.
         */
        fun newInstance(page: QuestionnaireCoordinatorPage): QuestionnaireCoordinatorFragment {
            return QuestionnaireCoordinatorFragment().apply {
                arguments = bundleOf(ARG_PAGE to page)
            }
        }
    }
}

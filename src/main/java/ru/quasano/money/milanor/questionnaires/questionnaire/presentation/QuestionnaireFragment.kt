/*
 * Renders one questionnaire question through a view model. The Content state fills the answer list
 * through the controller and sets up the back and next buttons. Answer taps in the adapter become
 * SelectAnswer actions, and each new state redraws the list and works out again whether next is
 * enabled. Navigation does not happen here: both buttons call the parent coordinator, which
 * replaces this screen. Injection in onCreate must come before the view model is first read.
 */
package ru.quasano.money.milanor.questionnaires.questionnaire.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import milanor.R
import questionnaire.interactor.QuestionnaireActions
import questionnaire.state.QuestionnaireAction
import questionnaire.state.QuestionnaireConstants
import questionnaire.state.QuestionnaireScreen
import questionnaire.view.QuestionnaireAdapter
import questionnaire.view.QuestionnaireController
import questionnaires.hasSelectedAnswer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.milanor.questionnaires.coordinator.presentation.QuestionnaireCoordinatorFragment
import ru.quasano.money.milanor.questionnaires.domain.Question
import ru.quasano.money.milanor.questionnaires.questionnaire.impl.QuestionnaireViewModelFactory
import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.model.QuestionnairePage
import shared.R as SharedResources

/**
 * One question of a questionnaire with its answers. Taps on answers tick them; the next button
 * sends the ticked answers and hands the answered question to the
 * [QuestionnaireCoordinatorFragment], the back button returns it to the previous question.
 */
class QuestionnaireFragment : Fragment(R.layout.fragment_questionnaire) {

    /**
     * Set by injectQuestionnaireFragment in onCreate and passed to the view model factory.
     */
    lateinit var presenter: QuestionnaireActions

    /**
     * These three are bound in each onViewCreated before observe starts, so showContent can use
     * them.
     */
    private lateinit var controller: QuestionnaireController
    private lateinit var backButton: Button
    private lateinit var nextButton: Button

    /**
     * Reads the page that newInstance put in the arguments; if it is missing, requireNotNull
     * throws.
     */
    private val viewModel: RuntimeViewModel<QuestionnaireScreen, QuestionnaireAction, QuestionnaireConstants> by viewModel(MARCH_KEY) {
        QuestionnaireViewModelFactory(presenter, requireNotNull(requireArguments().getParcelable(ARG_PAGE)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MilaNorFeatureComponentHolder.getMilaNorComponent().injectQuestionnaireFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tapped answer id goes to the view model, and the ticks come back in the next
        // state's answers.
        val adapter = QuestionnaireAdapter { answerId ->
            viewModel.handleAction(QuestionnaireAction.SelectAnswer(answerId))
        }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.milanor_questionnaire_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        controller = QuestionnaireController(adapter)
        backButton = ViewCompat.requireViewById(view, R.id.milanor_questionnaire_back)
        nextButton = ViewCompat.requireViewById(view, R.id.milanor_questionnaire_next)

        // Bound to the view lifecycle, so no state reaches the views of a destroyed view.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = {
                showNoticeSnackbar(Notice.createError(getString(SharedResources.string.error_code_default_title))).show()
            }
        )
    }

    private fun showState(state: QuestionnaireScreen) {
        when (state) {
            is QuestionnaireScreen.Content -> showContent(state)
        }
    }

    /**
     * Effects are not shown.
     */
    private fun showEffect(effect: QuestionnaireConstants) = Unit

    private fun showContent(state: QuestionnaireScreen.Content) {
        val questionnaire = state.questionnaire
        val question = questionnaire.question
        // The whole question is passed again on every state, with its answers carrying their
        // current ticks.
        controller.showQuestionnaire(
            title = questionnaire.title,
            subtitle = questionnaire.subtitle,
            questionText = question.text,
            answers = state.answers,
            isMultiSelect = question.isMultiSelect
        )

        // Hidden on the first question. The click listener is set again with each state and
        // replaces the previous one.
        backButton.isVisible = !questionnaire.isFirst
        backButton.setOnClickListener {
            (parentFragment as? QuestionnaireCoordinatorFragment)?.onPreviousQuestion()
        }

        // The last question's button reads finish instead of next.
        nextButton.setText(
            if (questionnaire.isLast) R.string.milanor_questionnaire_finish else R.string.milanor_questionnaire_next
        )
        // Disabled until the state's answers have a selection, so an unanswered question cannot be
        // sent.
        nextButton.isEnabled = state.answers.hasSelectedAnswer()
        // Finish goes to this screen's view model first, and then the coordinator gets the
        // question with the answers of the state drawn last. The listener is replaced on each
        // render, so it always holds the latest state.
        nextButton.setOnClickListener {
            viewModel.handleAction(QuestionnaireAction.Finish)
            (parentFragment as? QuestionnaireCoordinatorFragment)?.onQuestionAnswered(
                Question(question.id, question.text, question.isMultiSelect, state.answers)
            )
        }
    }

    companion object {
        private const val MARCH_KEY = "Questionnaire"
        private const val ARG_PAGE = "ru.quasano.money.milanor.questionnaires.questionnaire.presentation.PAGE"

        /**
         * Module-internal; the page is stored in the arguments, where the view model factory reads
         * it.
         */
        internal fun newInstance(page: QuestionnairePage): QuestionnaireFragment {
            return QuestionnaireFragment().apply {
                arguments = bundleOf(ARG_PAGE to page)
            }
        }
    }
}

/*
 * A fragment that only inflates fragment_questionnaire_finish; its companion offers a no-argument
 * factory and a tag taken from the class's simple name.
 */
package ru.quasano.money.milanor.questionnaires.coordinator.presentation

import androidx.fragment.app.Fragment
import milanor.R

class QuestionnaireFinishFragment : Fragment(R.layout.fragment_questionnaire_finish) {

    companion object {

        private val TAG = QuestionnaireFinishFragment::class.java.simpleName

        fun createFragment(): QuestionnaireFinishFragment {
            return QuestionnaireFinishFragment()
        }

        fun getTag(): String = TAG
    }
}

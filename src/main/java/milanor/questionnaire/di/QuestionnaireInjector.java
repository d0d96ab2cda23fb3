/*
 * Sets the presenter field of QuestionnaireFragment to the given QuestionnaireActions, replacing
 * any earlier value without a null check.
 */
package milanor.questionnaire.di;

import questionnaire.interactor.QuestionnaireActions;

import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.QuestionnaireFragment;

public final class QuestionnaireInjector {

    public static void injectPresenter(QuestionnaireFragment questionnaireFragment,
                                       QuestionnaireActions presenter) {
        questionnaireFragment.presenter = presenter;
    }
}

package questionnairecoordinatorui;

import analytics4.AnalyticsListener;

import questionnaire.logic.QuestionnaireStore;

import ru.quasano.money.milanor.questionnaires.coordinator.presentation.QuestionnaireCoordinatorFragment;

/**
 * Field setters for the questionnaire coordinator screen, each writing one non-private field that
 * the fragment reads once set.
 */
public final class QuestionnaireCoordinatorFragmentInjector {
    public static void injectAnalyticsSender(QuestionnaireCoordinatorFragment fragment,
            AnalyticsListener analyticsSender) {
        fragment.analyticsSender = analyticsSender;
    }

    public static void injectQuestionnaireStore(QuestionnaireCoordinatorFragment fragment,
            QuestionnaireStore questionnaireStore) {
        fragment.questionnaireStore = questionnaireStore;
    }
}

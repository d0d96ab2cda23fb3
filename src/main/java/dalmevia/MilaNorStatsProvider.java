package dalmevia;

import questionnaire.logic.QuestionnaireStore;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorStatsProvider implements e5.c_2<QuestionnaireStore> {
    /**
     * Module creates the questionnaire coordinator interactor from the repository.
     */
    public static QuestionnaireStore provideStoriesStats(MilaNorModule module, ContentRepository source) {
        return e5.f_2.f(module.createQuestionnaireCoordinatorInteractor(source));
    }
}

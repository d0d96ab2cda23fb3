package dalmevia;

import questionnaire.interactor.QuestionnaireActions;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorRepoProvider implements e5.c_2<QuestionnaireActions> {
    /**
     * Module builds the interactor from the repository; result goes through e5.f_2.f.
     */
    public static QuestionnaireActions provideStoriesRepo(MilaNorModule module, ContentRepository source) {
        return e5.f_2.f(module.createInteractor(source));
    }
}

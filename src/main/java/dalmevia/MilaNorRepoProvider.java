package dalmevia;

import questionnaire.interactor.QuestionnaireActions;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorRepoProvider implements dagger.internal.Factory<QuestionnaireActions> {
    /**
     * Module builds the interactor from the repository; result goes through e5.f_2.f.
     */
    public static QuestionnaireActions provideStoriesRepo(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(source));
    }
}

/*
 * Dagger factory that makes a QuestionnaireStore by passing a ContentRepository to
 * MilaNorModule.createQuestionnaireCoordinatorInteractor. get resolves the repository from
 * sourceProvider and calls the static method each time. The static method can also be called
 * directly with a module and a repository.
 */
package dalmevia;

import questionnaire.logic.QuestionnaireStore;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorStatsProvider implements dagger.internal.Factory<QuestionnaireStore> {
    private final MilaNorModule module;
    private final javax.inject.Provider<ContentRepository> sourceProvider;

    public MilaNorStatsProvider(MilaNorModule module, javax.inject.Provider<ContentRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    /**
     * A null from the module raises NullPointerException instead of being returned.
     */
    public static QuestionnaireStore createQuestionnaireCoordinatorInteractor(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createQuestionnaireCoordinatorInteractor(source));
    }

    @Override
    public QuestionnaireStore get() {
        return createQuestionnaireCoordinatorInteractor(module, sourceProvider.get());
    }
}

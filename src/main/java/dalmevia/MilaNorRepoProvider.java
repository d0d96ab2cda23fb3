/*
 * Dagger factory that obtains QuestionnaireActions by handing a ContentRepository from
 * sourceProvider to MilaNorModule.createInteractor. The module and the provider are fixed at
 * construction. Each get call resolves the repository again and calls the module again, holding no
 * result between calls.
 */
package dalmevia;

import questionnaire.interactor.QuestionnaireActions;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorRepoProvider implements dagger.internal.Factory<QuestionnaireActions> {
    private final MilaNorModule module;
    private final javax.inject.Provider<ContentRepository> sourceProvider;

    public MilaNorRepoProvider(MilaNorModule module, javax.inject.Provider<ContentRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Module builds the interactor from the repository; a null result throws.
     */
    public static QuestionnaireActions createInteractor(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(source));
    }

    @Override
    public QuestionnaireActions get() {
        return createInteractor(module, sourceProvider.get());
    }
}

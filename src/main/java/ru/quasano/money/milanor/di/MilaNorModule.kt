/*
 * Dagger module that binds the feature's interfaces to implementations. Every interactor-style
 * binding takes ContentRepository, which is a MilaNorRepositoryImpl over YooshoppingContentApi.
 * That API is built from an OkHttpClient and a HostConfig that this module does not provide
 * itself. No method carries a scope annotation, so Dagger calls each one anew for every injection
 * and consumers share no instances.
 */
package ru.quasano.money.milanor.di

import app.paper.PaperContentApi
import content.reactions.ContentReactionRepository
import content.view.ContentHandler
import content.view.DefaultContentHandler
import app.content.read.ContentReadUseCase
import app.content.read.ContentReadUseCaseImpl
import dagger.Module
import emv.flow.ChannelRepository
import dagger.Provides
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import questionnaire.interactor.QuestionnaireActions
import questionnaire.interactor.QuestionnaireInteractor
import questionnaire.logic.QuestionnaireStore
import ru.quasano.money.milanor.contentPreview.impl.ContentPreviewInteractorImpl
import ru.quasano.money.milanor.contentViewer.impl.ContentViewerInteractorImpl
import ru.quasano.money.milanor.paper.impl.PaperInteractorImpl
import ru.quasano.money.milanor.questionnaires.coordinator.impl.QuestionnaireCoordinatorInteractorImpl
import ru.quasano.money.milanor.repository.MilaNorRepositoryImpl
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi
import storiesfeature.MilaNorFeatureFragmentFactory
import storiesfeature.MilaNorFeatureFragmentFactoryImpl
import app.feature.article.ShoppingNavigator
import milanor.api.ContentRepository
import yooshoppingapi.createYooshoppingContentApi

@Module
class MilaNorModule {

    /**
     * Each consumer gets its own MilaNorRepositoryImpl, because this binding is unscoped.
     */
    @Provides
    fun createMilaNorRepository(
        shoppingApi: YooshoppingContentApi
    ): ContentRepository {
        return MilaNorRepositoryImpl(
            api = shoppingApi
        )
    }

    @Provides
    fun createRepositoryInteractor(repository: ContentRepository): ContentHandler {
        return DefaultContentHandler(
            repository = repository
        )
    }

    @Provides
    fun createContentPreviewInteractor(repository: ContentRepository): ChannelRepository {
        return ContentPreviewInteractorImpl(
            milaNorRepository = repository
        )
    }

    @Provides
    fun createContentViewerInteractor(repository: ContentRepository): ContentReactionRepository {
        return ContentViewerInteractorImpl(
            repository = repository
        )
    }

    @Provides
    fun createPresenterInteractor(repository: ContentRepository): ContentReadUseCase {
        return ContentReadUseCaseImpl(
            repository = repository
        )
    }

    @Provides
    fun createQuestionnaireCoordinatorInteractor(
        repository: ContentRepository
    ): QuestionnaireStore {
        return QuestionnaireCoordinatorInteractorImpl(
            repository = repository
        )
    }

    @Provides
    fun createInteractor(repository: ContentRepository): QuestionnaireActions {
        return QuestionnaireInteractor(
            repository = repository
        )
    }

    /**
     * ShoppingNavigator must come from outside this module. getArticleFeature is called on every
     * provision, so each PaperInteractorImpl receives whatever that call returns at that moment.
     */
    @Provides
    fun createPaperInteractor(
        milaNorRepository: ContentRepository,
        integration: ShoppingNavigator
    ): PaperContentApi {
        return PaperInteractorImpl(
            repository = milaNorRepository,
            articleManager = integration.getArticleFeature()
        )
    }

    @Provides
    fun provideYooShoppingContentApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig,
    ): YooshoppingContentApi {
        return createYooshoppingContentApi(
            baseUrlProvider = { defaultApiV2HostsProvider.moneyApi + "/" },
            client = httpClient
        )
    }

    /**
     * Binds the interface to the implementation instance Dagger injects. No method here creates
     * MilaNorFeatureFragmentFactoryImpl, so Dagger must be able to construct it by other means.
     */
    @Provides
    fun provideFeatureFragmentFactory(
        milaNorFeatureFragmentFactoryimpl: MilaNorFeatureFragmentFactoryImpl
    ): MilaNorFeatureFragmentFactory = milaNorFeatureFragmentFactoryimpl
}

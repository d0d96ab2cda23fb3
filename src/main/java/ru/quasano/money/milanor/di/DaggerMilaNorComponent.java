/*
 * Builds the feature's object graph from a module and the feature dependencies, then fills the
 * public fields of the feature's fragments. The builder requires the dependencies and creates a
 * default module when none is set. The component keeps both and answers each request through
 * private provider methods that call them. Each inject method hands off to a private method that
 * calls the members injector of that fragment. Whether the analytics sender, navigator and theme
 * resolver are shared across fragments depends on what the getters of the dependencies return.
 */
package ru.quasano.money.milanor.di;

import analytics4.AnalyticsListener;
import app.callbacks.ContentViewerFragmentInjector;
import app.content.read.ContentReadUseCase;
import app.feature.article.ShoppingNavigator;
import app.paper.PaperContentApi;
import content.preview.inject.ContentPreviewFragmentInjector;
import content.reactions.ContentReactionRepository;
import content.view.ContentHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import emv.flow.ChannelRepository;
import milanor.api.ContentRepository;
import milanor.questionnaire.di.QuestionnaireInjector;
import paper.PaperFragmentMembersInjector;
import questionnaire.interactor.QuestionnaireActions;
import questionnaire.logic.QuestionnaireStore;
import questionnairecoordinatorui.QuestionnaireCoordinatorFragmentInjector;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi;
import ru.quasano.money.milanor.container.presentation.ContentContainerActivity;
import ru.quasano.money.milanor.contentPreview.presentation.ContentPreviewFragment;
import ru.quasano.money.milanor.contentViewer.presentation.ContentViewerFragment;
import ru.quasano.money.milanor.paper.presentation.PaperFragment;
import ru.quasano.money.milanor.questionnaires.coordinator.presentation.QuestionnaireCoordinatorFragment;
import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.QuestionnaireFragment;
import ru.quasano.money.milanor.stories.coordinator.presentation.StoriesCoordinatorFragment;
import ru.quasano.money.milanor.stories.story.presentation.StoryFragment;
import stories.StoryFragmentInjector;
import stories.di.StoriesCoordinatorFragmentInjector;
import storiesfeature.MilaNorFeatureDependencies;
import storiesfeature.MilaNorFeatureFragmentFactory;
import storiesfeature.MilaNorFeatureFragmentFactoryImpl;
import ui.theme.ThemeRepository;

/**
 * {@link MilaNorComponent} in the form Dagger generates for it: no binding of {@link MilaNorModule}
 * is scoped, so every request builds its object anew, down to a new content API and repository for
 * each interactor; everything else is read from the {@link MilaNorFeatureDependencies} given to
 * the builder.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMilaNorComponent {
  private DaggerMilaNorComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until set; build() then falls back to a new module.
     */
    private MilaNorModule milaNorModule;

    private MilaNorFeatureDependencies milaNorFeatureDependencies;

    private Builder() {
    }

    public Builder milaNorModule(MilaNorModule milaNorModule) {
      // A null module fails here at once with a NullPointerException, not later in build.
      this.milaNorModule = Preconditions.checkNotNull(milaNorModule);
      return this;
    }

    public Builder milaNorFeatureDependencies(
        MilaNorFeatureDependencies milaNorFeatureDependencies) {
      this.milaNorFeatureDependencies = Preconditions.checkNotNull(milaNorFeatureDependencies);
      return this;
    }

    /**
     * The module has a no-argument constructor and is created when none was set; the
     * dependencies are required.
     */
    public MilaNorComponent build() {
      if (milaNorModule == null) {
        this.milaNorModule = new MilaNorModule();
      }
      // Throws IllegalStateException naming MilaNorFeatureDependencies when
      // milaNorFeatureDependencies was never called.
      Preconditions.checkBuilderRequirement(milaNorFeatureDependencies,
          MilaNorFeatureDependencies.class);
      return new MilaNorComponentImpl(milaNorModule, milaNorFeatureDependencies);
    }
  }

  // Holds the module and the dependencies for its whole life, and every provider reads them again
  // on each call.
  private static final class MilaNorComponentImpl implements MilaNorComponent {
    private final MilaNorModule milaNorModule;

    private final MilaNorFeatureDependencies milaNorFeatureDependencies;

    private final MilaNorComponentImpl milaNorComponentImpl = this;

    private MilaNorComponentImpl(MilaNorModule milaNorModuleParam,
        MilaNorFeatureDependencies milaNorFeatureDependenciesParam) {
      this.milaNorModule = milaNorModuleParam;
      this.milaNorFeatureDependencies = milaNorFeatureDependenciesParam;
    }

    private AnalyticsListener analyticsSender() {
      // Asked of the dependencies on every call. A null result throws a NullPointerException, so
      // these three getters must never return null.
      return Preconditions.checkNotNullFromComponent(
          milaNorFeatureDependencies.getAnalyticsSender());
    }

    private ShoppingNavigator shoppingNavigator() {
      return Preconditions.checkNotNullFromComponent(
          milaNorFeatureDependencies.getShoppingNavigator());
    }

    private ThemeRepository themeResolver() {
      return Preconditions.checkNotNullFromComponent(
          milaNorFeatureDependencies.getThemeResolver());
    }

    private YooshoppingContentApi yooshoppingContentApi() {
      // The content API is made from the HTTP client and hosts provider of the dependencies. A
      // null from either getter, or from the module method, throws a NullPointerException.
      return Preconditions.checkNotNullFromProvides(milaNorModule.provideYooShoppingContentApi(
          Preconditions.checkNotNullFromComponent(milaNorFeatureDependencies.getHttpClient()),
          Preconditions.checkNotNullFromComponent(milaNorFeatureDependencies.getHostsProvider())));
    }

    private ContentRepository contentRepository() {
      // Each call asks the module for a content API again and wraps it in a repository.
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.createMilaNorRepository(yooshoppingContentApi()));
    }

    private ContentHandler contentHandler() {
      // Like the other interactor providers below, this wraps the repository from its own
      // contentRepository() call. So injecting StoryFragment runs the API, repository and handler
      // module methods once each.
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.createRepositoryInteractor(contentRepository()));
    }

    private ChannelRepository channelRepository() {
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.createContentPreviewInteractor(contentRepository()));
    }

    private ContentReactionRepository contentReactionRepository() {
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.createContentViewerInteractor(contentRepository()));
    }

    private ContentReadUseCase contentReadUseCase() {
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.createPresenterInteractor(contentRepository()));
    }

    private QuestionnaireStore questionnaireStore() {
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.createQuestionnaireCoordinatorInteractor(contentRepository()));
    }

    private QuestionnaireActions questionnaireActions() {
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.createInteractor(contentRepository()));
    }

    private PaperContentApi paperContentApi() {
      // Of the interactor providers, only this one also takes the shopping navigator next to the
      // repository.
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.createPaperInteractor(contentRepository(), shoppingNavigator()));
    }

    @Override
    public MilaNorFeatureFragmentFactory getFragmentFactory() {
      // A new MilaNorFeatureFragmentFactoryImpl goes to the module on each call. Whatever the
      // module returns is passed back after the null check.
      return Preconditions.checkNotNullFromProvides(
          milaNorModule.provideFeatureFragmentFactory(new MilaNorFeatureFragmentFactoryImpl()));
    }

    @Override
    public ContentRepository getContentRepository() {
      // Goes through the same provider as the interactors, so each call runs the repository and
      // API methods of the module again.
      return contentRepository();
    }

    @Override
    public void injectStoriesCoordinatorFragment(StoriesCoordinatorFragment fragment) {
      // Each inject method hands off to a private twin that returns the instance, and that return
      // value is ignored here.
      injectStoriesCoordinatorFragment2(fragment);
    }

    /**
     * ContentContainerActivity declares no injected members, so there is nothing to set.
     */
    @Override
    public void injectContentContainerActivity(ContentContainerActivity activity) {
    }

    @Override
    public void injectPaperFragment(PaperFragment fragment) {
      injectPaperFragment2(fragment);
    }

    @Override
    public void injectContentViewerFragment(ContentViewerFragment fragment) {
      injectContentViewerFragment2(fragment);
    }

    @Override
    public void injectContentPreviewFragment(ContentPreviewFragment fragment) {
      injectContentPreviewFragment2(fragment);
    }

    @Override
    public void injectQuestionnaireFragment(QuestionnaireFragment fragment) {
      injectQuestionnaireFragment2(fragment);
    }

    @Override
    public void injectQuestionnaireCoordinatorFragment(QuestionnaireCoordinatorFragment fragment) {
      injectQuestionnaireCoordinatorFragment2(fragment);
    }

    @Override
    public void injectStoryFragment(StoryFragment fragment) {
      injectStoryFragment2(fragment);
    }

    private StoriesCoordinatorFragment injectStoriesCoordinatorFragment2(
        StoriesCoordinatorFragment instance) {
      // Sets the analytics listener and the read use case; each injection builds its own use case
      // over its own repository.
      StoriesCoordinatorFragmentInjector.injectAnalyticsListener(instance, analyticsSender());
      StoriesCoordinatorFragmentInjector.injectContentReadUseCase(instance, contentReadUseCase());
      return instance;
    }

    private PaperFragment injectPaperFragment2(PaperFragment instance) {
      // PaperFragment gets the shopping navigator twice: directly here, and inside the paper
      // interactor built below.
      PaperFragmentMembersInjector.injectAnalyticsListener(instance, analyticsSender());
      PaperFragmentMembersInjector.injectShoppingNavigator(instance, shoppingNavigator());
      PaperFragmentMembersInjector.injectPaperContentApi(instance, paperContentApi());
      return instance;
    }

    private ContentViewerFragment injectContentViewerFragment2(ContentViewerFragment instance) {
      // The reaction repository set here is what ContentViewerFragment passes into its view model
      // factory.
      ContentViewerFragmentInjector.injectAnalyticsSender(instance, analyticsSender());
      ContentViewerFragmentInjector.injectContentReactionRepository(instance,
          contentReactionRepository());
      return instance;
    }

    private ContentPreviewFragment injectContentPreviewFragment2(ContentPreviewFragment instance) {
      ContentPreviewFragmentInjector.setViewModel(instance, analyticsSender());
      // The channel repository set here is what the view model factory of the preview fragment
      // receives as router.
      ContentPreviewFragmentInjector.setRouter(instance, channelRepository());
      ContentPreviewFragmentInjector.setPresenter(instance, themeResolver());
      return instance;
    }

    private QuestionnaireFragment injectQuestionnaireFragment2(QuestionnaireFragment instance) {
      // QuestionnaireFragment gets only the questionnaire actions, with no analytics sender.
      QuestionnaireInjector.injectPresenter(instance, questionnaireActions());
      return instance;
    }

    private QuestionnaireCoordinatorFragment injectQuestionnaireCoordinatorFragment2(
        QuestionnaireCoordinatorFragment instance) {
      // Sets the analytics sender and the questionnaire store, and the store is built over its own
      // repository.
      QuestionnaireCoordinatorFragmentInjector.injectAnalyticsSender(instance, analyticsSender());
      QuestionnaireCoordinatorFragmentInjector.injectQuestionnaireStore(instance,
          questionnaireStore());
      return instance;
    }

    private StoryFragment injectStoryFragment2(StoryFragment instance) {
      // StoryFragment gets the analytics listener, the shopping navigator and the content handler,
      // and the handler comes from createRepositoryInteractor.
      StoryFragmentInjector.injectAnalyticsListener(instance, analyticsSender());
      StoryFragmentInjector.injectShoppingNavigator(instance, shoppingNavigator());
      StoryFragmentInjector.injectContentHandler(instance, contentHandler());
      return instance;
    }
  }
}

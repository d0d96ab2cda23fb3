/*
 * Builds a Dagger dependency graph for the content screens and fills the injectable fields of
 * their fragments. The builder needs a MilaNorDependencies and creates a default MilaNorModule if
 * none is given. Every inject(...) call builds that screen's interactor through a module factory,
 * and each interactor takes a repository built from a content API, which uses the HTTP client and
 * hosts provider from the dependencies. This chain runs again on every request, and only the
 * launcher is kept, in a provider created by the constructor. Values taken from
 * MilaNorDependencies are checked for null at each use.
 */
package ru.quasano.money.milanor.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import milanor.api.ContentRepository;
import contentpreviewdomain.ContentPreviewInteractor;
import content.preview.inject.ContentPreviewFragmentInjector;
import contentviewerdomain.ContentViewerInteractor;
import app.callbacks.ContentViewerFragmentInjector;
import paperdomain.PaperInteractor;
import paper.PaperFragmentMembersInjector;
import questionnairecoordinatordomain.QuestionnaireCoordinatorInteractor;
import questionnairecoordinatorui.QuestionnaireCoordinatorFragmentInjector;
import questionnairedomain.QuestionnaireInteractor;
import milanor.questionnaire.di.QuestionnaireInjector;
import storiescoordinatordomain.StoriesCoordinatorInteractor;
import stories.di.StoriesCoordinatorFragmentInjector;
import storydomain.StoryInteractor;
import stories.StoryFragmentInjector;

import ru.quasano.money.milanor.container.presentation.ContentContainerActivity;
import ru.quasano.money.milanor.contentPreview.presentation.ContentPreviewFragment;
import ru.quasano.money.milanor.contentViewer.presentation.ContentViewerFragment;
import ru.quasano.money.milanor.paper.presentation.PaperFragment;
import ru.quasano.money.milanor.questionnaires.coordinator.presentation.QuestionnaireCoordinatorFragment;
import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.QuestionnaireFragment;
import ru.quasano.money.milanor.stories.coordinator.presentation.StoriesCoordinatorFragment;
import ru.quasano.money.milanor.stories.story.presentation.StoryFragment;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi;

import storiesdi.ContentApiFactory;
import storiesdi.ContentPreviewInteractorFactory;
import storiesdi.ContentRepositoryFactory;
import storiesdi.ContentViewerInteractorFactory;
import storiesdi.PaperInteractorFactory;
import storiesdi.QuestionnaireCoordinatorInteractorFactory;
import storiesdi.QuestionnaireInteractorFactory;
import storiesdi.MilaNorDependencies;
import storiesdi.MilaNorLauncher;
import storiesdi.MilaNorLauncherFactory;
import storiesdi.MilaNorLauncherImplFactory;
import storiesdi.StoriesCoordinatorInteractorFactory;
import storiesdi.StoryInteractorFactory;

/**
 * The component can only be created through builder(), because the builder's constructor is
 * private.
 */
public final class MilaNorComponents {
    public static MilaNorComponentBuilder builder() {
        return new MilaNorComponentBuilder();
    }

    /**
     * Holds only the module, the dependencies and the launcher provider. Interactors, repository
     * and API are requested from their factories again on each call, so no instance of these is
     * kept in the component.
     */
    private static final class MilaNorComponentImpl implements MilaNorComponent {
        private Provider<MilaNorLauncher> milaNorLauncherProvider;
        private final MilaNorComponentImpl milaNorComponentImpl = this;
        private final MilaNorModule milaNorModule;
        private final MilaNorDependencies milaNorDependencies;

        /**
         * Each call goes through contentRepository() and yooshoppingContentApi(), so a null HTTP
         * client or hosts provider fails here too.
         */
        private ContentPreviewInteractor contentPreviewInteractor() {
            return ContentPreviewInteractorFactory.provide(milaNorModule, contentRepository());
        }

        private ContentViewerInteractor contentViewerInteractor() {
            return ContentViewerInteractorFactory.provide(milaNorModule, contentRepository());
        }

        /**
         * DoubleCheck makes the launcher a lazily created single instance per component, so every
         * milaNorLauncher() call returns the same object.
         */
        private void initialize(MilaNorModule module, MilaNorDependencies dependencies) {
            milaNorLauncherProvider = DoubleCheck.provider(
                    MilaNorLauncherFactory.create(module, MilaNorLauncherImplFactory.create()));
        }

        /**
         * Dependencies are fetched in this order: image loader, then interactor, then analytics
         * sender. So a null image loader throws before any interactor or repository is built.
         */
        private ContentPreviewFragment injectContentPreviewFragment(ContentPreviewFragment fragment) {
            // Each dependency from MilaNorDependencies is null-checked on every use, so a
            // missing binding fails at injection time, not later inside the fragment.
            ContentPreviewFragmentInjector.injectImageLoader(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.imageLoader()));
            ContentPreviewFragmentInjector.injectInteractor(fragment, contentPreviewInteractor());
            ContentPreviewFragmentInjector.injectAnalyticsSender(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.analyticsSender()));
            return fragment;
        }

        /**
         * Unlike the preview screen, this screen gets no image loader, only an interactor and an
         * analytics sender.
         */
        private ContentViewerFragment injectContentViewerFragment(ContentViewerFragment fragment) {
            ContentViewerFragmentInjector.injectInteractor(fragment, contentViewerInteractor());
            ContentViewerFragmentInjector.injectAnalyticsSender(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.analyticsSender()));
            return fragment;
        }

        /**
         * The resource manager is null-checked twice per injection: once inside paperInteractor()
         * and once for the fragment field.
         */
        private PaperFragment injectPaperFragment(PaperFragment fragment) {
            PaperFragmentMembersInjector.injectInteractor(fragment, paperInteractor());
            PaperFragmentMembersInjector.injectAnalyticsSender(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.analyticsSender()));
            PaperFragmentMembersInjector.injectResourceManager(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.resourceManager()));
            return fragment;
        }

        private QuestionnaireCoordinatorFragment injectQuestionnaireCoordinatorFragment(
                QuestionnaireCoordinatorFragment fragment) {
            QuestionnaireCoordinatorFragmentInjector.injectInteractor(fragment, questionnaireCoordinatorInteractor());
            QuestionnaireCoordinatorFragmentInjector.injectAnalyticsSender(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.analyticsSender()));
            return fragment;
        }

        /**
         * This is the only fragment that gets no analytics sender. Its only dependency checks
         * happen in the repository chain, through the HTTP client and hosts provider.
         */
        private QuestionnaireFragment injectQuestionnaireFragment(QuestionnaireFragment fragment) {
            QuestionnaireInjector.injectInteractor(fragment, questionnaireInteractor());
            return fragment;
        }

        private StoriesCoordinatorFragment injectStoriesCoordinatorFragment(StoriesCoordinatorFragment fragment) {
            StoriesCoordinatorFragmentInjector.injectInteractor(fragment, storiesCoordinatorInteractor());
            StoriesCoordinatorFragmentInjector.injectAnalyticsSender(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.analyticsSender()));
            return fragment;
        }

        private StoryFragment injectStoryFragment(StoryFragment fragment) {
            StoryFragmentInjector.injectInteractor(fragment, storyInteractor());
            StoryFragmentInjector.injectAnalyticsSender(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.analyticsSender()));
            StoryFragmentInjector.injectResourceManager(fragment,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.resourceManager()));
            return fragment;
        }

        /**
         * This is the one interactor that needs a dependency besides the repository, namely the
         * resource manager.
         */
        private PaperInteractor paperInteractor() {
            return PaperInteractorFactory.provide(milaNorModule, contentRepository(),
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.resourceManager()));
        }

        private QuestionnaireCoordinatorInteractor questionnaireCoordinatorInteractor() {
            return QuestionnaireCoordinatorInteractorFactory.provide(milaNorModule, contentRepository());
        }

        private QuestionnaireInteractor questionnaireInteractor() {
            return QuestionnaireInteractorFactory.provide(milaNorModule, contentRepository());
        }

        private StoriesCoordinatorInteractor storiesCoordinatorInteractor() {
            return StoriesCoordinatorInteractorFactory.provide(milaNorModule, contentRepository());
        }

        private StoryInteractor storyInteractor() {
            return StoryInteractorFactory.provide(milaNorModule, contentRepository());
        }

        /**
         * Every contentRepository() call reaches this method, so both dependencies are checked on
         * every interactor build.
         */
        private YooshoppingContentApi yooshoppingContentApi() {
            return ContentApiFactory.provide(milaNorModule,
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.httpClient()),
                    Preconditions.checkNotNullFromComponent(milaNorDependencies.hostsProvider()));
        }

        @Override
        public MilaNorLauncher milaNorLauncher() {
            // Returns the instance held by the DoubleCheck provider from initialize(), so repeated
            // calls give the same launcher.
            return milaNorLauncherProvider.get();
        }

        @Override
        public void inject(QuestionnaireCoordinatorFragment fragment) {
            injectQuestionnaireCoordinatorFragment(fragment);
        }

        @Override
        public void inject(QuestionnaireFragment fragment) {
            injectQuestionnaireFragment(fragment);
        }

        @Override
        public void inject(StoryFragment fragment) {
            injectStoryFragment(fragment);
        }

        @Override
        public void inject(ContentPreviewFragment fragment) {
            injectContentPreviewFragment(fragment);
        }

        @Override
        public void inject(StoriesCoordinatorFragment fragment) {
            injectStoriesCoordinatorFragment(fragment);
        }

        /**
         * The component sets no fields on the activity, so this call has no effect.
         */
        @Override
        public void inject(ContentContainerActivity activity) {
        }

        @Override
        public void inject(PaperFragment fragment) {
            injectPaperFragment(fragment);
        }

        @Override
        public void inject(ContentViewerFragment fragment) {
            injectContentViewerFragment(fragment);
        }

        /**
         * Part of the component interface, so outside callers can get a repository too. Each call
         * asks the factory again with a newly requested API.
         */
        @Override
        public ContentRepository contentRepository() {
            return ContentRepositoryFactory.provide(milaNorModule, yooshoppingContentApi());
        }

        /**
         * The fields are assigned before initialize(), although initialize() itself only reads its
         * parameters.
         */
        private MilaNorComponentImpl(MilaNorModule module, MilaNorDependencies dependencies) {
            this.milaNorModule = module;
            this.milaNorDependencies = dependencies;
            initialize(module, dependencies);
        }
    }

    public static final class MilaNorComponentBuilder {
        private MilaNorModule milaNorModule;
        private MilaNorDependencies milaNorDependencies;

        /**
         * A missing module is replaced by a default one. Missing dependencies make
         * checkBuilderRequirement throw an IllegalStateException that names MilaNorDependencies.
         */
        public MilaNorComponent build() {
            if (milaNorModule == null) {
                milaNorModule = new MilaNorModule();
            }
            Preconditions.checkBuilderRequirement(milaNorDependencies, MilaNorDependencies.class);
            return new MilaNorComponentImpl(milaNorModule, milaNorDependencies);
        }

        public MilaNorComponentBuilder milaNorDependencies(MilaNorDependencies dependencies) {
            // Passing null fails right away with a NullPointerException rather than later in
            // build().
            this.milaNorDependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private MilaNorComponentBuilder() {
        }
    }
}

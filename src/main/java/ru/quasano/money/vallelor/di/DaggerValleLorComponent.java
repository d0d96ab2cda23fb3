package ru.quasano.money.vallelor.di;

import dagger.internal.Preconditions;

import fullscreen.MarketingSuggestionActivityInjector;

import app.marketing.DetailDataFactory;
import app.marketing.ValleLorDependencies;
import app.marketing.ValleLorFactoryProvider;
import app.marketing.ValleLorIntentFactory;
import marketing.MarketingSuggestionIntentFactoryProvider;
import app.marketing.ValleLorModule;
import app.marketing.ValleLorPopupFactory;
import marketing.MarketingSuggestionPopupFactoryProvider;
import marketing.MarketingSuggestionStorageProvider;
import app.marketing.OfferDataFactory;

import storage.MarketingSuggestionStorage;

import suggestion.MarketingSuggestionManagerFragmentInjector;

import ru.quasano.money.vallelor.fullscreen.view.ValleLorFullScreenActivity;
import ru.quasano.money.vallelor.integration.ValleLorManagerFragment;

public final class DaggerValleLorComponent {
    public static ValleLorComponentBuilder builder() {
        return new ValleLorComponentBuilder();
    }

    private static final class ValleLorComponentImpl implements ValleLorComponent {
        private final ValleLorDependencies dependencies;

        private final ValleLorModule valleLorModule;

        /**
         * Self-reference kept alongside the fields.
         */
        private final ValleLorComponentImpl componentImpl = this;

        private javax.inject.Provider<ValleLorPopupFactory> interactorProvider;

        private javax.inject.Provider<ValleLorIntentFactory> presenterProvider;

        private ValleLorComponentImpl(ValleLorModule valleLorModuleParam,
                                                         ValleLorDependencies dependenciesParam) {
            this.valleLorModule = valleLorModuleParam;
            this.dependencies = dependenciesParam;
            initialize(valleLorModuleParam, dependenciesParam);
        }

        /**
         * Both factories are wrapped in e5.b_2.b, so each provider builds its factory at most once
         * and then returns that same object for the life of this component.
         */
        @SuppressWarnings("unchecked")
        private void initialize(
                final ValleLorModule valleLorModuleParam,
                final ValleLorDependencies dependenciesParam) {
            // Called only from the constructor, after module and dependencies are set, so the
            // providers exist before any getter or inject runs.
            this.interactorProvider = dagger.internal.DoubleCheck.provider(MarketingSuggestionPopupFactoryProvider.create(valleLorModuleParam, DetailDataFactory.getInstance()));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(MarketingSuggestionIntentFactoryProvider.create(valleLorModuleParam, OfferDataFactory.getInstance()));
        }

        private ValleLorFullScreenActivity injectFullScreenActivity(ValleLorFullScreenActivity instance) {
            // Every dependency read passes through f_2.e, so these values are checked on each
            // injection, not once at build time.
            MarketingSuggestionActivityInjector.injectValleLorIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getIntegration()));
            // Not cached: each activity injection asks the module for a new view-model factory.
            MarketingSuggestionActivityInjector.injectViewModelFactory(instance, ValleLorFactoryProvider.provideValleLorViewModelFactory(valleLorModule));
            return instance;
        }

        private ValleLorManagerFragment injectManagerFragment(ValleLorManagerFragment instance) {
            MarketingSuggestionManagerFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getIntegration()));
            MarketingSuggestionManagerFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsSender()));
            MarketingSuggestionManagerFragmentInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(dependencies.getPrefs()));
            // The storage field is filled from getPresenter(), so each fragment injection builds a
            // new storage from the module and prefs.
            MarketingSuggestionManagerFragmentInjector.injectStorage(instance, getPresenter());
            MarketingSuggestionManagerFragmentInjector.injectOffersIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getOffersIntegration()));
            return instance;
        }

        @Override
        public void inject(ValleLorManagerFragment valleLorManagerFragment) {
            injectManagerFragment(valleLorManagerFragment);
        }

        @Override
        public void inject(ValleLorFullScreenActivity valleLorFullScreenActivity) {
            injectFullScreenActivity(valleLorFullScreenActivity);
        }

        @Override
        public ValleLorPopupFactory getInteractor() {
            return interactorProvider.get();
        }

        @Override
        public ValleLorIntentFactory getViewModel() {
            return presenterProvider.get();
        }

        /**
         * Not scoped: every call builds a new storage.
         */
        @Override
        public MarketingSuggestionStorage getPresenter() {
            return MarketingSuggestionStorageProvider.provideStorage(valleLorModule, Preconditions.checkNotNullFromComponent(dependencies.getPrefs()));
        }
    }

    public static final class ValleLorComponentBuilder {
        private ValleLorModule valleLorModule;

        private ValleLorDependencies dependencies;

        private ValleLorComponentBuilder() {
        }

        /**
         * f_2.b is applied to the argument on arrival, before the builder keeps it.
         */
        public ValleLorComponentBuilder dependencies(
                ValleLorDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * The module is optional and defaults to a new one. Dependencies are required, and f_2.a
         * checks them against ValleLorDependencies before the component is created.
         */
        public ValleLorComponent build() {
            if (valleLorModule == null) {
                this.valleLorModule = new ValleLorModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, ValleLorDependencies.class);
            return new ValleLorComponentImpl(valleLorModule, dependencies);
        }
    }
}

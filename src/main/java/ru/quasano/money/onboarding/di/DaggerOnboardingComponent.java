/*
 * Wires the onboarding screen: a builder takes AppDependencies and fills in default main and API
 * modules, and the component injects OnboardingMainFragment. Injecting the fragment builds a chain
 * on demand: a network service from the HTTP client and hosts, then the items repository, then the
 * interactor, then the view model factory. One OnboardingMainStateHolder is cached per component
 * and shared by the fragment's state repository and the view model factory.
 */
package ru.quasano.money.onboarding.di;

import app.onboarding.AppDependencies;
import app.onboarding.OnboardingMainProvider;
import app.onboarding.factories.ApiClientFactory;
import app.onboarding.factories.ApiServiceFactory;
import app.onboarding.factories.OnboardingConfigFactory;
import app.onboarding.factories.OnboardingInteractorFactory;
import app.onboarding.factories.OnboardingMainViewModelFactoryProvider;
import app.onboarding.factories.OnboardingPresenterFactory;
import app.provider.ItemsProvider;

import clientapi.ApiServiceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import onboarding.main.OnboardingMainInteractor;
import onboarding.main.OnboardingMainStateHolder;

import ru.quasano.money.onboarding.di.modules.OnboardingApiModule;
import ru.quasano.money.onboarding.di.modules.OnboardingMainModule;
import ru.quasano.money.onboarding.main.OnboardingMainActivity;
import ru.quasano.money.onboarding.main.OnboardingMainFragment;
import ru.quasano.money.onboarding.main.OnboardingMainViewModelFactory;

public final class DaggerOnboardingComponent {

    public static OnboardingComponentBuilder builder() {
        return new OnboardingComponentBuilder();
    }

    private static final class OnboardingComponentImpl implements OnboardingFeatureComponent {
        /**
         * DoubleCheck-wrapped, so the same state holder goes to the fragment and to every view
         * model factory this component builds; a second component gets its own holder.
         */
        private Provider<OnboardingMainStateHolder> interactorProvider;
        private final OnboardingComponentImpl self;
        private final OnboardingMainModule mainModule;
        private final AppDependencies dependencies;
        private final OnboardingApiModule apiModule;

        private void initialize(final OnboardingMainModule mainModule, final OnboardingApiModule apiModule, final AppDependencies dependencies) {
            this.interactorProvider = DoubleCheck.provider(OnboardingPresenterFactory.create(mainModule));
        }

        /**
         * Each call creates a new view model factory, and with it a new interactor, repository and
         * network service, while the state holder comes from the shared provider.
         */
        private OnboardingMainFragment fillOnboardingMainFragment(OnboardingMainFragment instance) {
            OnboardingMainFragmentInjector.injectStateRepository(instance, interactorProvider.get());
            OnboardingMainFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            OnboardingMainFragmentInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getThemeRepository()));
            OnboardingMainFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getOnboardingNavigator()));
            return instance;
        }

        private ApiServiceProvider createNetworkService() {
            return ApiClientFactory.provideOnboardingService(apiModule, Preconditions.checkNotNullFromComponent(dependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getHostsProvider()));
        }

        private OnboardingMainInteractor createInteractor() {
            // Calls createRepository inline, so each interactor gets its own repository and
            // network service; a null from any of the parent's getters throws before the
            // interactor is built.
            return OnboardingInteractorFactory.provideInteractor(mainModule, Preconditions.checkNotNullFromComponent(dependencies.getAccountProvider()), createRepository(), Preconditions.checkNotNullFromComponent(dependencies.getOnboardingNavigator()), Preconditions.checkNotNullFromComponent(dependencies.getThemeRepository()), Preconditions.checkNotNullFromComponent(dependencies.getAccountPrefsManager()), Preconditions.checkNotNullFromComponent(dependencies.getMainMenuButtonMapper()));
        }

        private OnboardingMainViewModelFactory createViewModelFactory() {
            return OnboardingMainViewModelFactoryProvider.provideViewModelFactory(mainModule, createInteractor(), interactorProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsListener()));
        }

        private ItemsProvider createRepository() {
            return ApiServiceFactory.createOnboardingRepository(apiModule, createNetworkService());
        }

        @Override
        public OnboardingMainProvider getOnboarding() {
            // Reads straight from mainModule on each call; nothing here caches the result.
            return OnboardingConfigFactory.provideIntegrationStore(mainModule);
        }

        /**
         * Empty body: only the fragment receives members from this component.
         */
        @Override
        public void inject(OnboardingMainActivity activity) {
        }

        @Override
        public void inject(final OnboardingMainFragment fragment) {
            fillOnboardingMainFragment(fragment);
        }

        /**
         * Fields are set before initialize so that the create methods, which read mainModule,
         * apiModule and dependencies, find them set on first use.
         */
        private OnboardingComponentImpl(final OnboardingMainModule mainModule, final OnboardingApiModule apiModule, final AppDependencies dependencies) {
            this.self = this;
            this.mainModule = mainModule;
            this.dependencies = dependencies;
            this.apiModule = apiModule;
            initialize(mainModule, apiModule, dependencies);
        }
    }

    public static final class OnboardingComponentBuilder {
        private OnboardingMainModule mainModule;
        private OnboardingApiModule apiModule;
        private AppDependencies dependencies;

        /**
         * Missing modules default to new instances, since no setters for them exist here; only
         * dependencies is required, and checkBuilderRequirement throws IllegalStateException when
         * it is missing.
         */
        public OnboardingFeatureComponent build() {
            if (this.mainModule == null) {
                this.mainModule = new OnboardingMainModule();
            }
            if (this.apiModule == null) {
                this.apiModule = new OnboardingApiModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
            return new OnboardingComponentImpl(mainModule, apiModule, dependencies);
        }

        public OnboardingComponentBuilder setDependencies(final AppDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private OnboardingComponentBuilder() {
        }
    }
}

/*
 * Wires the offers feature: a builder collects an OffersFeatureDependencies and an OffersModule,
 * and the resulting component fills the fields of the feature's activities, fragments and dialog
 * when inject is called. Each inject overload hands its target to a private fill method, which
 * pulls values from the dependencies object either by assigning fields directly or through static
 * injector helpers. Only the launcher provider is cached; the cards repository and its OffersApi
 * are rebuilt on every call. The constructor stores the module and dependencies first, so every
 * later method can read them.
 */
package ru.quasano.money.offers.di;

import app.offers.details2.OfferDetailsActivityInjector;
import app.offers.details2.OfferDetailsFragmentInjector;
import app.resources5.OffersSearchActivityInjector;
import app.resources5.OffersSearchFragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import loyalty.di.OffersFeatureDependencies;
import loyalty.di.OfferLauncherProvider;
import loyalty.di.OfferLauncherProviderImpl;

import selvinor.SelviNorDialogInjector;

import offers3.OffersApi;

import ru.quasano.money.offers.details.additionalCashbackInfo.AdditionalCashbackInfoFragment;
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity;
import ru.quasano.money.offers.details.presentation.OfferDetailsFragment;
import ru.quasano.money.offers.filters.ui.SydaNorActivity;
import ru.quasano.money.offers.filters.ui.SydaNorFragment;
import ru.quasano.money.offers.launchers.entertainment.EntertainmentOfferLauncherFragment;
import ru.quasano.money.offers.launchers.loyalty.LoyaltyOfferLauncherFragment;
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity;
import ru.quasano.money.offers.list.all.presentation.AllOffersFragment;
import ru.quasano.money.offers.promo.SelviNorDialog;
import ru.quasano.money.offers.search.presentation.OffersSearchActivity;
import ru.quasano.money.offers.search.presentation.OffersSearchFragment;

import repository.OfferApiRepository;

/**
 * Dagger component for the offers feature. Callers must pass a OffersFeatureDependencies through the builder
 * before build(). Every external dependency is read from it on each injection.
 */
public final class DaggerOffersComponent {

    /**
     * Entry point: callers chain setDependencies and then build, and build throws if
     * setDependencies was skipped.
     */
    public static OffersComponentBuilder builder() {
        return new OffersComponentBuilder();
    }

    private static final class OffersComponentImpl implements OffersFeatureComponent {
        /**
         * Wrapped by DoubleCheck, so provideFragmentFactory and the OfferLauncherProviderImpl
         * passed to it run once, on the first get, and every later call returns that same instance
         * for the life of this component.
         */
        private Provider<OfferLauncherProvider> repositoryProvider;
        private final OffersModule module;
        private final OffersComponentImpl self;
        private final OffersFeatureDependencies dependencies;

        /**
         * Builds a fresh OffersApi on each call from the parent's HTTP client and session; nothing
         * caches it, so two getCardsRepository calls yield two separate OffersApi objects.
         */
        private OffersApi createConfig() {
            return module.provideOfferApi(Preconditions.checkNotNullFromComponent(dependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getSession()));
        }

        /**
         * Called only from the constructor. The lambda captures the module parameter, which is the
         * same object stored in the module field, and defers all work until the provider is first
         * read.
         */
        private void initialize(final OffersModule module, final OffersFeatureDependencies dependencies) {
            this.repositoryProvider = DoubleCheck.provider((Provider<OfferLauncherProvider>) () -> module.provideFragmentFactory(new OfferLauncherProviderImpl()));
        }

        /**
         * Each fill method reads its dependencies from OffersFeatureDependencies at call time.
         * checkNotNullFromComponent throws if the parent component returns null.
         */
        private AdditionalCashbackInfoFragment fillAdditionalCashbackInfoFragment(AdditionalCashbackInfoFragment instance) {
            instance.integration = Preconditions.checkNotNullFromComponent(dependencies.getCardsNavigator());
            return instance;
        }

        private AllOffersActivity fillAllOffersActivity(AllOffersActivity instance) {
            // Fields are set in order, so if getPrefs returns null the check throws after
            // analyticsSender is already assigned, leaving the activity partly filled.
            instance.analyticsSender = Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            instance.prefs = Preconditions.checkNotNullFromComponent(dependencies.getPrefs());
            instance.integration = Preconditions.checkNotNullFromComponent(dependencies.getCardsNavigator());
            return instance;
        }

        private AllOffersFragment fillAllOffersFragment(AllOffersFragment instance) {
            instance.imageLoader = Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
            instance.integration = Preconditions.checkNotNullFromComponent(dependencies.getCardsNavigator());
            return instance;
        }

        private EntertainmentOfferLauncherFragment fillEntertainmentOfferLauncherFragment(EntertainmentOfferLauncherFragment instance) {
            instance.accountProvider = Preconditions.checkNotNullFromComponent(dependencies.getSettings());
            instance.imageLoader = Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
            return instance;
        }

        private LoyaltyOfferLauncherFragment fillLoyaltyOfferLauncherFragment(LoyaltyOfferLauncherFragment instance) {
            instance.accountProvider = Preconditions.checkNotNullFromComponent(dependencies.getSettings());
            instance.imageLoader = Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
            return instance;
        }

        private OfferDetailsActivity fillOfferDetailsActivity(OfferDetailsActivity instance) {
            // These helpers set members from outside the class rather than writing fields
            // directly; a null from getProfile throws only after the account provider and
            // analytics sender are already set.
            OfferDetailsActivityInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getSettings()));
            OfferDetailsActivityInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            OfferDetailsActivityInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getProfile()));
            return instance;
        }

        private OfferDetailsFragment fillOfferDetailsFragment(OfferDetailsFragment instance) {
            OfferDetailsFragmentInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getSettings()));
            OfferDetailsFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCardsNavigator()));
            return instance;
        }

        private SydaNorFragment fillSydaNorFragment(SydaNorFragment instance) {
            instance.prefs = Preconditions.checkNotNullFromComponent(dependencies.getPrefs());
            instance.analyticsSender = Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            return instance;
        }

        private SelviNorDialog fillSelviNorDialog(SelviNorDialog instance) {
            SelviNorDialogInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            SelviNorDialogInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCardsNavigator()));
            SelviNorDialogInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.getImageLoader()));
            return instance;
        }

        private OffersSearchActivity fillOffersSearchActivity(OffersSearchActivity instance) {
            OffersSearchActivityInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            OffersSearchActivityInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(dependencies.getPrefs()));
            OffersSearchActivityInjector.injectAppNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCardsNavigator()));
            return instance;
        }

        private OffersSearchFragment fillOffersSearchFragment(OffersSearchFragment instance) {
            OffersSearchFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.getImageLoader()));
            OffersSearchFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCardsNavigator()));
            return instance;
        }

        @Override
        public OfferApiRepository getCardsRepository() {
            // Not scoped: each call builds a new OffersApi through createConfig and a new
            // repository from it plus the current prefs.
            return module.provideOfferApiRepository(createConfig(), Preconditions.checkNotNullFromComponent(dependencies.getPrefs()));
        }

        /**
         * Empty body: this component sets nothing on SydaNorActivity, unlike SydaNorFragment,
         * which receives prefs and analytics.
         */
        @Override
        public void inject(SydaNorActivity activity) {
        }

        @Override
        public void inject(final AllOffersFragment fragment) {
            fillAllOffersFragment(fragment);
        }

        @Override
        public void inject(final LoyaltyOfferLauncherFragment fragment) {
            fillLoyaltyOfferLauncherFragment(fragment);
        }

        @Override
        public void inject(final SydaNorFragment fragment) {
            fillSydaNorFragment(fragment);
        }

        @Override
        public OfferLauncherProvider getOfferLauncherProvider() {
            // Returns the memoized launcher provider described at repositoryProvider.
            return repositoryProvider.get();
        }

        @Override
        public void inject(final OffersSearchActivity activity) {
            fillOffersSearchActivity(activity);
        }

        @Override
        public void inject(final SelviNorDialog target) {
            fillSelviNorDialog(target);
        }

        @Override
        public void inject(final AdditionalCashbackInfoFragment fragment) {
            fillAdditionalCashbackInfoFragment(fragment);
        }

        @Override
        public void inject(final EntertainmentOfferLauncherFragment fragment) {
            fillEntertainmentOfferLauncherFragment(fragment);
        }

        @Override
        public void inject(final OffersSearchFragment fragment) {
            fillOffersSearchFragment(fragment);
        }

        @Override
        public void inject(final OfferDetailsFragment fragment) {
            fillOfferDetailsFragment(fragment);
        }

        @Override
        public void inject(final AllOffersActivity activity) {
            fillAllOffersActivity(activity);
        }

        @Override
        public void inject(final OfferDetailsActivity activity) {
            fillOfferDetailsActivity(activity);
        }

        /**
         * Assigns module and dependencies before initialize, because createConfig and the fill
         * methods read these fields. Initialize itself only builds a lazy provider, so no
         * dependency is read during construction.
         */
        private OffersComponentImpl(final OffersModule module, final OffersFeatureDependencies dependencies) {
            this.self = this;
            this.module = module;
            this.dependencies = dependencies;
            initialize(module, dependencies);
        }
    }

    public static final class OffersComponentBuilder {
        private OffersModule offersModule;
        private OffersFeatureDependencies dependencies;

        /**
         * No setter for offersModule exists here, so the first build creates a default
         * OffersModule and a second build on the same builder reuses it, while each build still
         * returns a new component.
         */
        public OffersFeatureComponent build() {
            if (this.offersModule == null) {
                this.offersModule = new OffersModule();
            }
            // Throws IllegalStateException when setDependencies was never called, so a component
            // without its parent dependencies cannot be created.
            Preconditions.checkBuilderRequirement(dependencies, OffersFeatureDependencies.class);
            return new OffersComponentImpl(offersModule, dependencies);
        }

        public OffersComponentBuilder setDependencies(final OffersFeatureDependencies dependencies) {
            // Rejects null at once with a NullPointerException, instead of waiting for build.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Private, so instances come only from DaggerOffersComponent.builder().
         */
        private OffersComponentBuilder() {
        }
    }
}

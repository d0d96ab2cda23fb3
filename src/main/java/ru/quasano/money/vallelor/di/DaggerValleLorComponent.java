/*
 * Assembles the ValleLor feature's object graph by hand. ValleLorComponentBuilder collects the
 * required ValleLorDependencies, and build supplies a default ValleLorModule and creates
 * ValleLorComponentImpl, which sets up cached popup and intent factory providers in its
 * constructor. Injection methods then copy objects from the dependencies into the fields of a
 * full-screen activity or a manager fragment, checking each for null, and the getters expose the
 * factories and a preferences store.
 */
package ru.quasano.money.vallelor.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.marketing.DetailDataFactory;
import app.marketing.OfferDataFactory;
import app.marketing.ValleLorDependencies;
import app.marketing.ValleLorFactoryProvider;
import app.marketing.ValleLorIntentFactory;
import app.marketing.ValleLorIntentFactoryProvider;
import app.marketing.ValleLorModule;
import app.marketing.ValleLorPopupFactory;
import app.marketing.ValleLorPopupFactoryProvider;

import px.MarketingSuggestionsStorage;

import ru.quasano.money.vallelor.fullscreen.view.ValleLorFullScreenActivity;
import ru.quasano.money.vallelor.integration.ValleLorManagerFragment;

/**
 * Builds {@link ValleLorFeatureComponent} from the feature's {@link ValleLorDependencies} and
 * {@link ValleLorModule}.
 */
public final class DaggerValleLorComponent {
    /**
     * Each call starts an independent builder; components built from separate builders share no
     * cached factories.
     */
    public static ValleLorComponentBuilder builder() {
        return new ValleLorComponentBuilder();
    }

    /**
     * Keeps the dependencies and module for later calls, since the injection methods and
     * getPreferencesStore read them on demand rather than at construction.
     */
    private static final class ValleLorComponentImpl implements ValleLorFeatureComponent {
        private final ValleLorDependencies dependencies;

        private final ValleLorModule valleLorModule;

        private Provider<ValleLorPopupFactory> popupFactoryProvider;

        private Provider<ValleLorIntentFactory> intentFactoryProvider;

        private ValleLorComponentImpl(ValleLorModule valleLorModuleParam,
                                      ValleLorDependencies dependenciesParam) {
            this.valleLorModule = valleLorModuleParam;
            this.dependencies = dependenciesParam;
            // initialize must run here, before any getter, because getPopupFactory and
            // getIntentFactory dereference the providers it assigns.
            initialize(valleLorModuleParam);
        }

        /**
         * Both factories are wrapped in DoubleCheck, so each provider builds its factory at most once
         * and then returns that same object for the life of this component.
         */
        private void initialize(final ValleLorModule valleLorModuleParam) {
            this.popupFactoryProvider = DoubleCheck.provider(
                    ValleLorPopupFactoryProvider.create(valleLorModuleParam, DetailDataFactory.getInstance()));
            this.intentFactoryProvider = DoubleCheck.provider(
                    ValleLorIntentFactoryProvider.create(valleLorModuleParam, OfferDataFactory.getInstance()));
        }

        @Override
        public void injectFullScreenActivity(ValleLorFullScreenActivity activity) {
            // Every dependency read is checked on each injection, not once at build time.
            activity.valleLorIntegration = Preconditions.checkNotNullFromComponent(dependencies.getIntegration());
            // The view model factory comes from a static module call and is not cached, so each
            // injection receives whatever that call returns.
            activity.viewModelFactory = ValleLorFactoryProvider.provideValleLorViewModelFactory(valleLorModule);
        }

        @Override
        public void injectManagerFragment(ValleLorManagerFragment fragment) {
            // A null from any dependency getter throws at that line, leaving the fields after it
            // unassigned.
            fragment.valleLorIntegration = Preconditions.checkNotNullFromComponent(dependencies.getIntegration());
            fragment.analyticsSender = Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsSender());
            fragment.valleLorStorage = Preconditions.checkNotNullFromComponent(dependencies.getPrefs());
            // Each fragment injection builds a new storage from the module and prefs.
            fragment.valleLorPrefs = getPreferencesStore();
            fragment.valleLorRepository = Preconditions.checkNotNullFromComponent(dependencies.getOffersIntegration());
        }

        @Override
        public ValleLorPopupFactory getPopupFactory() {
            return popupFactoryProvider.get();
        }

        @Override
        public ValleLorIntentFactory getIntentFactory() {
            return intentFactoryProvider.get();
        }

        @Override
        public MarketingSuggestionsStorage getPreferencesStore() {
            // The prefs are null-checked before they reach the module, and
            // checkNotNullFromProvides rejects a null result from it; nothing is cached, so each
            // call goes to the module again.
            return Preconditions.checkNotNullFromProvides(
                    valleLorModule.providePreferencesStore(
                            Preconditions.checkNotNullFromComponent(dependencies.getPrefs())));
        }
    }

    public static final class ValleLorComponentBuilder {
        /**
         * The builder has no setter for this field, so build always uses a new default module.
         */
        private ValleLorModule valleLorModule;

        private ValleLorDependencies dependencies;

        private ValleLorComponentBuilder() {
        }

        public ValleLorComponentBuilder dependencies(ValleLorDependencies dependencies) {
            // A null argument is rejected at once rather than when build runs.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * The module is optional and defaults to a new one. Dependencies are required and are
         * checked before the component is created.
         */
        public ValleLorFeatureComponent build() {
            if (valleLorModule == null) {
                this.valleLorModule = new ValleLorModule();
            }
            // Throws if dependencies was never set, naming ValleLorDependencies in the error.
            Preconditions.checkBuilderRequirement(dependencies, ValleLorDependencies.class);
            return new ValleLorComponentImpl(valleLorModule, dependencies);
        }
    }
}

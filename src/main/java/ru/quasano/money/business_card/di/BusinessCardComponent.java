/*
 * Builds the business card feature's object graph with Dagger runtime helpers. A builder takes the
 * parent TransferAmountDependencies, build() supplies a default module and returns the component
 * implementation, and initialize() sets up every provider once from the constructor. The fragment
 * factory is cached behind DoubleCheck, while the business card view model is made through a
 * provider whose dependencies are fetched from the parent on each request. Injecting a
 * BusinessCardFragment builds a ViewModelProvider.Factory from a one-entry map and hands it to the
 * fragment. setParentComponent must be called before build().
 */
package ru.quasano.money.business_card.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics4.AnalyticsListener;
import account.AccountProvider;
import businesscard.BusinessCardViewModelFactory;
import businesscard.TransferAmountFragmentFactoryFactory;
import businesscard.BusinessCardModule_ProvideViewModelFactoryFactory;
import businesscard.TransferAmountFragmentFactoryImpl_Factory;
import businesscard.TransferAmountDependencies;
import businesscard.TransferAmountFragmentFactory;
import businesscard.flow.BusinessCardFragmentInjector;

import ru.quasano.money.business_card.BusinessCardActivity;
import ru.quasano.money.business_card.BusinessCardFragment;

public final class BusinessCardComponent {

    /**
     * Each call returns a fresh builder, so components built from different builders share no
     * providers.
     */
    public static BusinessCardComponentBuilder builder() {
        return new BusinessCardComponentBuilder();
    }

    public static final class BusinessCardComponentBuilder {
        private BusinessCardModule module;
        /**
         * Required: build() fails if this was never set.
         */
        private TransferAmountDependencies parentComponent;

        private BusinessCardComponentBuilder() {
        }

        public BusinessCardComponentBuilder setParentComponent(TransferAmountDependencies component) {
            // An explicit null is rejected here with a NullPointerException, so a null parent
            // never reaches build().
            this.parentComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        public BusinessCardFeatureComponent build() {
            // Nothing in this builder assigns the module, so build() always uses a default
            // BusinessCardModule.
            if (module == null) {
                this.module = new BusinessCardModule();
            }
            // Throws IllegalStateException when setParentComponent was not called, because the
            // account, analytics and dispatcher providers all read from the parent.
            dagger.internal.Preconditions.checkBuilderRequirement(parentComponent, TransferAmountDependencies.class);
            return new BusinessCardComponentImpl(module, parentComponent);
        }
    }

    private static final class BusinessCardComponentImpl implements BusinessCardFeatureComponent {
        private final BusinessCardModule module;
        private final BusinessCardComponentImpl self = this;
        private javax.inject.Provider<ViewModel> viewModelProvider;
        private javax.inject.Provider<AccountProvider> coreProvider;
        private javax.inject.Provider<AnalyticsListener> screenDependencyProvider;
        private javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider;
        private javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;
        /**
         * Cached by DoubleCheck in initialize, so every getFragmentFactory call returns the same
         * instance.
         */
        private javax.inject.Provider<TransferAmountFragmentFactory> presenterProvider;

        private BusinessCardComponentImpl(BusinessCardModule module, TransferAmountDependencies component) {
            this.module = module;
            initialize(module, component);
        }

        /**
         * The four dependency providers are assigned before BusinessCardViewModelFactory.create so
         * that it receives them non-null.
         */
        private void initialize(BusinessCardModule module, TransferAmountDependencies component) {
            // DoubleCheck defers TransferAmountFragmentFactoryFactory to the first get() and
            // reuses that result afterwards, also across threads.
            this.presenterProvider = dagger.internal.DoubleCheck.provider(TransferAmountFragmentFactoryFactory.create(module, TransferAmountFragmentFactoryImpl_Factory.create()));
            // These wrappers keep only the parent reference and call its getters on every get();
            // nothing is cached at this level.
            this.coreProvider = new CoreDependencyProvider(component);
            this.screenDependencyProvider = new ScreenDependencyProvider(component);
            this.mainDispatcherProvider = new MainDispatcherProvider(component);
            this.ioDispatcherProvider = new IoDispatcherProvider(component);
            // Not wrapped like the presenter provider, so each view model request goes back
            // through BusinessCardViewModelFactory.
            this.viewModelProvider = BusinessCardViewModelFactory.create(module, coreProvider, screenDependencyProvider, mainDispatcherProvider, ioDispatcherProvider);

        }

        @Override
        public TransferAmountFragmentFactory getFragmentFactory() {
            return presenterProvider.get();
        }

        @Override
        public void inject(BusinessCardActivity activity) {
        }

        @Override
        public void inject(BusinessCardFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Each injection builds a new view-model factory, but all of them share the single
         * viewModelProvider from initialize.
         */
        private BusinessCardFragment injectFragment(BusinessCardFragment fragment) {
            BusinessCardFragmentInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }

        private Map<String, javax.inject.Provider<ViewModel>> createViewModelMap() {
            // The factory receives a single entry, keyed "businessCard".
            return Collections.singletonMap("businessCard", viewModelProvider);
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            return BusinessCardModule_ProvideViewModelFactoryFactory.provideViewModelFactory(module, createViewModelMap());
        }

        private static final class CoreDependencyProvider implements javax.inject.Provider<AccountProvider> {
            private final TransferAmountDependencies component;

            CoreDependencyProvider(TransferAmountDependencies component) {
                this.component = component;
            }

            @Override
            public AccountProvider get() {
                // The parent's getCardRepository result is exposed as the AccountProvider; a null
                // from the parent throws NullPointerException here instead of reaching the view
                // model.
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCardRepository());
            }
        }

        private static final class ScreenDependencyProvider implements javax.inject.Provider<AnalyticsListener> {
            private final TransferAmountDependencies component;

            ScreenDependencyProvider(TransferAmountDependencies component) {
                this.component = component;
            }

            @Override
            public AnalyticsListener get() {
                // Looked up again on each get(); a null analytics sender from the parent fails
                // here with NullPointerException.
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAnalyticsSender());
            }
        }

        private static final class MainDispatcherProvider implements javax.inject.Provider<CoroutineDispatcher> {
            private final TransferAmountDependencies component;

            MainDispatcherProvider(TransferAmountDependencies component) {
                this.component = component;
            }

            @Override
            public CoroutineDispatcher get() {
                // Main and IO dispatchers share a type, so BusinessCardViewModelFactory.create
                // tells them apart only by argument position.
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getMainDispatcher());
            }
        }

        private static final class IoDispatcherProvider implements javax.inject.Provider<CoroutineDispatcher> {
            private final TransferAmountDependencies component;

            IoDispatcherProvider(TransferAmountDependencies component) {
                this.component = component;
            }

            @Override
            public CoroutineDispatcher get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.getIoDispatcher());
            }
        }
    }
}

package ru.quasano.money.business_card.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics4.AnalyticsListener;
import account.AccountProvider;
import businesscard.AutoPaymentOperation;
import businesscard.BudgetViewState;
import businesscard.FragmentOffersSearchBinding;
import businesscard.StateChargesRequest;
import businesscard.TransferAmountDependencies;
import businesscard.TransferAmountFragmentFactory;
import businesscard.flow.BusinessCardFragmentInjector;

import ru.quasano.money.business_card.BusinessCardActivity;
import ru.quasano.money.business_card.BusinessCardFragment;

public final class BusinessCardComponent {

    public static BusinessCardComponentBuilder builder() {
        return new BusinessCardComponentBuilder();
    }

    public static final class BusinessCardComponentBuilder {
        private BusinessCardModule module;
        private TransferAmountDependencies parentComponent;

        private BusinessCardComponentBuilder() {
        }

        public BusinessCardComponentBuilder setParentComponent(TransferAmountDependencies component) {
            // The argument is passed through e5.f_2.b before it is stored; build still checks that
            // a parent was set.
            this.parentComponent = e5.f_2.b(component);
            return this;
        }

        /**
         * A missing module is replaced by a default one, but a missing parent component fails the
         * check before the component is built.
         */
        public BusinessCardFeatureComponent build() {
            if (module == null) {
                this.module = new BusinessCardModule();
            }
            e5.f_2.a(parentComponent, TransferAmountDependencies.class);
            return new BusinessCardComponentImpl(module, parentComponent);
        }
    }

    private static final class BusinessCardComponentImpl implements BusinessCardFeatureComponent {
        private final BusinessCardModule module;
        /**
         * Self reference kept alongside the module and providers; the shown methods never read it.
         */
        private final BusinessCardComponentImpl self = this;
        private g6.a_2<ViewModel> viewModelProvider;
        private g6.a_2<AccountProvider> coreProvider;
        private g6.a_2<AnalyticsListener> screenDependencyProvider;
        private g6.a_2<CoroutineDispatcher> mainDispatcherProvider;
        private g6.a_2<CoroutineDispatcher> ioDispatcherProvider;
        private g6.a_2<TransferAmountFragmentFactory> presenterProvider;

        private BusinessCardComponentImpl(BusinessCardModule module, TransferAmountDependencies component) {
            this.module = module;
            initialize(module, component);
        }

        private void initialize(BusinessCardModule module, TransferAmountDependencies component) {
            // Wrapped by e5.b_2.b, so the fragment factory comes from this provider rather than
            // being rebuilt in transferAmountFragmentFactory.
            this.presenterProvider = e5.b_2.b(BudgetViewState.create(module, StateChargesRequest.create()));
            // The four dependency providers must exist before the view model provider, which takes
            // them as arguments on the next lines.
            this.coreProvider = new CoreDependencyProvider(component);
            this.screenDependencyProvider = new ScreenDependencyProvider(component);
            this.mainDispatcherProvider = new MainDispatcherProvider(component);
            this.ioDispatcherProvider = new IoDispatcherProvider(component);
            // Not wrapped like the presenter provider, so each view model request goes back
            // through AutoPaymentOperation.
            this.viewModelProvider = AutoPaymentOperation.create(module, coreProvider, screenDependencyProvider, mainDispatcherProvider, ioDispatcherProvider);

        }

        @Override
        public TransferAmountFragmentFactory transferAmountFragmentFactory() {
            return presenterProvider.get();
        }

        @Override
        public void inject(BusinessCardActivity activity) {
        }

        @Override
        public void inject(BusinessCardFragment fragment) {
            injectFragment(fragment);
        }

        private BusinessCardFragment injectFragment(BusinessCardFragment fragment) {
            // A fresh factory and map are built on every injection; the map holds only the
            // "businessCard" entry.
            BusinessCardFragmentInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }

        private Map<String, g6.a_2<ViewModel>> createViewModelMap() {
            // The key "businessCard" is what the fragment must ask for; any other key finds no
            // view model here.
            return Collections.singletonMap("businessCard", viewModelProvider);
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            return FragmentOffersSearchBinding.provideViewModelFactory(module, createViewModelMap());
        }

        /**
         * Dependency lookups are deferred to get, so the parent component is queried each time,
         * not at build time.
         */
        private static final class CoreDependencyProvider implements g6.a_2<AccountProvider> {
            private final TransferAmountDependencies component;

            CoreDependencyProvider(TransferAmountDependencies component) {
                this.component = component;
            }

            @Override
            public AccountProvider get() {
                // The parent's value passes through e5.f_2.e before it is returned.
                return e5.f_2.e(component.getCardRepository());
            }
        }

        private static final class ScreenDependencyProvider implements g6.a_2<AnalyticsListener> {
            private final TransferAmountDependencies component;

            ScreenDependencyProvider(TransferAmountDependencies component) {
                this.component = component;
            }

            @Override
            public AnalyticsListener get() {
                return e5.f_2.e(component.getAnalyticsSender());
            }
        }

        private static final class MainDispatcherProvider implements g6.a_2<CoroutineDispatcher> {
            private final TransferAmountDependencies component;

            MainDispatcherProvider(TransferAmountDependencies component) {
                this.component = component;
            }

            @Override
            public CoroutineDispatcher get() {
                return e5.f_2.e(component.getMainDispatcher());
            }
        }

        private static final class IoDispatcherProvider implements g6.a_2<CoroutineDispatcher> {
            private final TransferAmountDependencies component;

            IoDispatcherProvider(TransferAmountDependencies component) {
                this.component = component;
            }

            @Override
            public CoroutineDispatcher get() {
                return e5.f_2.e(component.getIoDispatcher());
            }
        }
    }
}

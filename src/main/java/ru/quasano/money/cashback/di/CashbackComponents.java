/*
 * Assembles the cashback feature's object graph from a CashbackDependencies and two modules, and
 * injects its fragments and activities. build supplies default modules when none is set but
 * requires dependencies. The constructor runs initialize, so the three provider fields exist
 * before any getter or injector is called. The fragment factory and shortcut settings come from
 * DoubleCheck providers and are made once per component, and the change-program view model comes
 * through a provider chain that reads dependencies lazily. Every other object, from the
 * WalletLoyaltyApi up to each view model factory, is rebuilt by the private factory methods on
 * every call.
 */
package ru.quasano.money.cashback.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics4.AnalyticsListener;

import cashback.di2.CashbackCategoriesProvider;
import cashback.di2.CashbackConfigProvider;
import cashback.di2.CashbackDependencies;
import cashback.di2.CashbackFragmentFactory;
import cashback.di2.CashbackPreferencesProvider;
import cashback.di2.CashbackRepositoryProvider;
import cashback.di2.ChooseMonthCategoriesViewModelFactoryProvider;
import cashback.di2.LoyaltyCardRepositoryProvider;
import cashback.di2.LoyaltyCategoriesLauncherViewModelFactoryProvider;
import cashback.di2.LoyaltyCategoriesRepositoryProvider;
import cashback.di2.LoyaltyDataSourceProvider;
import cashback.di2.LoyaltyGatewayProvider;
import cashback.di2.LoyaltyProgramDataSourceProvider;
import cashback.di2.LoyaltyProgramLauncherViewModelFactoryProvider;
import cashback.di2.LoyaltyProgramProvider;
import cashback.di2.LoyaltyRepositoryProvider;
import cashback.di2.PartnerCashbacksLauncherViewModelFactoryProvider;
import cashback.di2.PartnerCashbacksRepositoryProvider;
import cashback.di2.PartnerCashbacksViewModelFactoryProvider;
import cashback.di2.SharedPreferencesProvider;
import cashback.di2.ViewModelFactoryProvider;
import cashback.di2.WalletLoyaltyApiProvider;

import app.categories.source.CategoryActionSource;

import app.cashback.categories.CategoriesActions;

import app.categories.CashbackLauncherInjector;

import cashback.categories.injection.CategoryListFragmentInjector;

import changeprogram.ChangeProgramActivityInjector;

import cashback.di.ChooseCategoriesFragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.hosts.HostConfig;

import java.util.Collections;
import java.util.Map;

import cashback.loyalty.LoyaltyProgramUseCase;

import app.cashback.loyalty.ChangeLoyaltyProgramViewModelFactory;

import okhttp3.OkHttpClient;

import profit.cashback.ActionProvider;

import app.cashback.injectors.PartnerCashbacksFragmentInjector;

import belsator.injection.PartnerCashbacksLauncherFragmentInjector;

import app.partner.launcher.SelriLiaBinder;

import app.shortcut.prefs.ShortcutSettings;

import app.loyalty.injection.LoyaltyProgramLauncherFragmentMembersInjector;

import app.cashback2.CashbackCategoryRepository;
import app.cashback2.CashbackRepository;
import app.cashback2.MonthCategoriesRepository;
import app.cashback2.MonthCategoriesSource;

import ru.quasano.money.cashback.categoryList.view.CashbackActivity;
import ru.quasano.money.cashback.categoryList.view.CategoryListFragment;
import ru.quasano.money.cashback.changeProgram.di.ChangeLoyaltyProgramModule;
import ru.quasano.money.cashback.changeProgram.presentation.ChangeProgramActivity;
import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesViewModelFactory;
import ru.quasano.money.cashback.chooseCategories.presentation.ChooseCategoriesFragment;
import ru.quasano.money.cashback.launcher.categories.LoyaltyCategoriesLauncherViewModelFactory;
import ru.quasano.money.cashback.launcher.categories.presentation.CashbackLauncherFragment;
import ru.quasano.money.cashback.launcher.partnerCahbacks.impl.PartnerCashbacksLauncherViewModelFactory;
import ru.quasano.money.cashback.launcher.partnerCahbacks.presentation.PartnerCashbacksLauncherFragment;
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherViewModelFactory;
import ru.quasano.money.cashback.launcher.program.presentation.LoyaltyProgramLauncherFragment;
import ru.quasano.money.cashback.loyaltyProgramDialog.LoyaltyProgramDialog;
import ru.quasano.money.cashback.partnerCashbacks.impl.PartnerCashbacksViewModelFactory;
import ru.quasano.money.cashback.partnerCashbacks.presentation.PartnerCashbacksFragment;
import ru.quasano.money.cashback.partners.presentation.SelriLiaFragment;
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi;

/**
 * builder() returns a fresh Builder each time, so separate builds give separate components, each
 * with its own cached instances.
 */
public final class CashbackComponents {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both module fields start null, and build fills each one that is still null with a new
     * default instance.
     */
    private CashbackModule cashbackModule;

    private ChangeLoyaltyProgramModule changeLoyaltyProgramModule;

    /**
     * Required: build fails if this is still null when it runs.
     */
    private CashbackDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(CashbackDependencies dependencies) {
      // A null argument is rejected at once with a NullPointerException, so a missing dependency
      // set is caught here rather than at build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public CashbackFeatureComponent build() {
      if(cashbackModule == null) {
        this.cashbackModule = new CashbackModule();
      }
      if(changeLoyaltyProgramModule == null) {
        this.changeLoyaltyProgramModule = new ChangeLoyaltyProgramModule();
      }
      // Throws IllegalStateException naming CashbackDependencies when dependencies was never
      // given; the default modules are created just above, so this is the only requirement that
      // can fail the build.
      Preconditions.checkBuilderRequirement(dependencies, CashbackDependencies.class);
      return new CashbackComponentImpl(cashbackModule, changeLoyaltyProgramModule, dependencies);
    }
  }

  /**
   * Keeps dependencies and cashbackModule for the per-call factory methods below, while the three
   * provider fields are filled once by initialize.
   */
  private static final class CashbackComponentImpl implements CashbackFeatureComponent {
    private final CashbackComponentImpl self = this;

    private Provider<CashbackFragmentFactory> fragmentFactoryProvider;

    private Provider<ShortcutSettings> shortcutSettingsProvider;

    private Provider<ViewModel> changeLoyaltyProgramViewModelProvider;

    private final CashbackModule cashbackModule;

    private final CashbackDependencies dependencies;

    private CashbackComponentImpl(CashbackModule cashbackModuleParam,
        ChangeLoyaltyProgramModule changeLoyaltyProgramModuleParam,
        CashbackDependencies dependenciesParam) {
      this.cashbackModule = cashbackModuleParam;
      this.dependencies = dependenciesParam;
      // Must run in the constructor: the getters and injectors read the provider fields it sets
      // and would hit null fields otherwise.
      initialize(cashbackModuleParam, changeLoyaltyProgramModuleParam, dependenciesParam);
    }

    /**
     * Each private factory method builds a new object per call. For example, loyaltyProgramUseCase
     * builds a cashbackRepository, which builds a new WalletLoyaltyApi from the HTTP client and
     * host config, so two calls share none of these instances.
     */
    private LoyaltyProgramUseCase loyaltyProgramUseCase() {
      return LoyaltyProgramDataSourceProvider.provideLoyaltyProgramInteractor(cashbackModule, cashbackRepository());
    }

    private ActionProvider actionProvider() {
      return PartnerCashbacksRepositoryProvider.providePartnerCashbacksInteractor(cashbackModule, loyaltyCardRepository());
    }

    /**
     * Feeds actionProvider, so both the partner cashbacks screen and its launcher end on their own
     * fresh WalletLoyaltyApi.
     */
    private MonthCategoriesRepository loyaltyCardRepository() {
      return LoyaltyCardRepositoryProvider.providePartnerCashbacksRepository(cashbackModule, walletLoyaltyApi());
    }

    private PartnerCashbacksViewModelFactory partnerCashbacksViewModelFactory() {
      // Used only by injectPartnerCashbacksFragment2; the user info provider is fetched from
      // dependencies and checked for null on each call.
      return PartnerCashbacksViewModelFactoryProvider.providePartnerCashbacksViewModelFactory(cashbackModule, actionProvider(), Preconditions.checkNotNullFromComponent(dependencies.getUserInfoProvider()));
    }

    /**
     * An immutable map with a single entry under the key changeLoyaltyProgram, pointing at the
     * view model provider made in initialize.
     */
    private Map<String, Provider<ViewModel>> viewModelMap() {
      return Collections.<String, Provider<ViewModel>>singletonMap("changeLoyaltyProgram", changeLoyaltyProgramViewModelProvider);
    }

    /**
     * Wraps that map; ChangeProgramActivity is the only target in this component that receives it.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryProvider.provideViewModelFactory(cashbackModule, viewModelMap());
    }

    private CashbackCategoryRepository cashbackCategoryRepository() {
      // Depends on both the loyalty API and the cashback provider factory; CategoryListFragment
      // and categoriesActions each get their own instance.
      return LoyaltyDataSourceProvider.provideCategoriesRepository(cashbackModule, walletLoyaltyApi(), Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
    }

    private MonthCategoriesSource monthCategoriesSource() {
      return LoyaltyRepositoryProvider.provideCashbackRepository(cashbackModule, walletLoyaltyApi());
    }

    private CashbackRepository cashbackRepository() {
      return LoyaltyCategoriesRepositoryProvider.provideLauncherRepository(cashbackModule, walletLoyaltyApi(), Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
    }

    /**
     * Shared root of the repository methods above: on every call it builds an API from the HTTP
     * client and the API v2 host config, each checked for null.
     */
    private WalletLoyaltyApi walletLoyaltyApi() {
      return WalletLoyaltyApiProvider.provideWalletLoyaltyApi(cashbackModule, Preconditions.checkNotNullFromComponent(dependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getDefaultApiV2HostsProvider()));
    }

    private CategoriesActions categoriesActions() {
      return CashbackCategoriesProvider.provideChooseMonthCategoriesInteractor(cashbackModule, cashbackCategoryRepository());
    }

    private ChooseMonthCategoriesViewModelFactory chooseMonthCategoriesViewModelFactory() {
      return ChooseMonthCategoriesViewModelFactoryProvider.provideChooseMonthCategoriesViewModelFactory(cashbackModule, categoriesActions(), Preconditions.checkNotNullFromComponent(dependencies.getUserInfoProvider()));
    }

    /**
     * Backs the categories launcher view model factory through cashbackRepository.
     */
    private CategoryActionSource categoryActionSource() {
      return LoyaltyProgramProvider.provideLoyaltyCategoriesInteractor(cashbackModule, cashbackRepository());
    }

    private void initialize(final CashbackModule cashbackModuleParam,
        final ChangeLoyaltyProgramModule changeLoyaltyProgramModuleParam,
        final CashbackDependencies dependenciesParam) {
      // With DoubleCheck, the first get creates the fragment factory and every later get returns
      // that same instance, across threads too.
      this.fragmentFactoryProvider = DoubleCheck.provider(CashbackRepositoryProvider.create(cashbackModuleParam, CashbackConfigProvider.create()));
      // Both the shared preferences and the shortcut settings built on them are cached per
      // component. ContextProvider reads the context only on the first get, so a null context
      // surfaces then rather than here.
      this.shortcutSettingsProvider = DoubleCheck.provider(CashbackPreferencesProvider.create(cashbackModuleParam, DoubleCheck.provider(SharedPreferencesProvider.create(cashbackModuleParam, new ContextProvider(dependenciesParam)))));
      // Unlike the two lines above, this is not wrapped in DoubleCheck, and it builds its own
      // WalletLoyaltyApi chain from provider objects, so dependencies are read only when those
      // providers' get is called, not here.
      this.changeLoyaltyProgramViewModelProvider = ChangeLoyaltyProgramViewModelFactory.create(changeLoyaltyProgramModuleParam, LoyaltyGatewayProvider.create(cashbackModuleParam, WalletLoyaltyApiProvider.create(cashbackModuleParam, new OkHttpClientProvider(dependenciesParam), new HostConfigProvider(dependenciesParam))), new AnalyticsListenerProvider(dependenciesParam));
    }

    @Override
    public CashbackFragmentFactory getFragmentFactory() {
      // Returns the cached instance, so repeated calls give the same factory.
      return fragmentFactoryProvider.get();
    }

    @Override
    public ShortcutSettings getCashbackDependency() {
      // Returns the cached ShortcutSettings built in initialize.
      return shortcutSettingsProvider.get();
    }

    @Override
    public void injectCashbackLauncherFragment(CashbackLauncherFragment cashbackLauncherFragment) {
      // Each public inject method forwards to a private variant that returns the instance; the
      // return value is dropped here.
      injectCashbackLauncherFragment2(cashbackLauncherFragment);
    }

    @Override
    public void injectChooseCategoriesFragment(ChooseCategoriesFragment chooseCategoriesFragment) {
      injectChooseCategoriesFragment2(chooseCategoriesFragment);
    }

    @Override
    public void injectCategoryListFragment(CategoryListFragment categoryListFragment) {
      injectCategoryListFragment2(categoryListFragment);
    }

    @Override
    public void injectPartnerCashbacksFragment(PartnerCashbacksFragment partnerCashbacksFragment) {
      injectPartnerCashbacksFragment2(partnerCashbacksFragment);
    }

    @Override
    public void injectPartnerCashbacksLauncherFragment(
        PartnerCashbacksLauncherFragment partnerCashbacksLauncherFragment) {
      injectPartnerCashbacksLauncherFragment2(partnerCashbacksLauncherFragment);
    }

    @Override
    public void injectSelriLiaFragment(SelriLiaFragment selriLiaFragment) {
      injectSelriLiaFragment2(selriLiaFragment);
    }

    @Override
    public void injectChangeProgramActivity(ChangeProgramActivity changeProgramActivity) {
      injectChangeProgramActivity2(changeProgramActivity);
    }

    @Override
    public void injectLoyaltyProgramLauncherFragment(
        LoyaltyProgramLauncherFragment loyaltyProgramLauncherFragment) {
      injectLoyaltyProgramLauncherFragment2(loyaltyProgramLauncherFragment);
    }

    /**
     * CashbackActivity gets no members from this component; the call has no effect.
     */
    @Override
    public void injectCashbackActivity(CashbackActivity cashbackActivity) {
    }

    @Override
    public void injectLoyaltyProgramDialog(LoyaltyProgramDialog loyaltyProgramDialog) {
    }

    @Override
    public LoyaltyCategoriesLauncherViewModelFactory getLoyaltyCategoriesLauncherViewModelFactory() {
      // Builds a new factory per call, going categoryActionSource to cashbackRepository to a new
      // WalletLoyaltyApi, plus the user info provider; injectCashbackLauncherFragment2 also goes
      // through this getter.
      return LoyaltyCategoriesLauncherViewModelFactoryProvider.provideLoyaltyCategoriesLauncherViewModelFactory(cashbackModule, categoryActionSource(), Preconditions.checkNotNullFromComponent(dependencies.getUserInfoProvider()));
    }

    @Override
    public LoyaltyProgramLauncherViewModelFactory getLoyaltyProgramLauncherViewModelFactory() {
      // Same pattern via loyaltyProgramUseCase; injectLoyaltyProgramLauncherFragment2 uses it as
      // well.
      return LoyaltyProgramLauncherViewModelFactoryProvider.provideLoyaltyProgramLauncherViewModelFactory(cashbackModule, loyaltyProgramUseCase(), Preconditions.checkNotNullFromComponent(dependencies.getUserInfoProvider()));
    }

    @Override
    public PartnerCashbacksLauncherViewModelFactory getPartnerCashbacksLauncherViewModelFactory() {
      // Uses the same actionProvider chain as partnerCashbacksViewModelFactory, but each call
      // still builds its own copy.
      return PartnerCashbacksLauncherViewModelFactoryProvider.providePartnerCashbacksLauncherViewModelFactory(cashbackModule, actionProvider(), Preconditions.checkNotNullFromComponent(dependencies.getUserInfoProvider()));
    }

    private CashbackLauncherFragment injectCashbackLauncherFragment2(
        CashbackLauncherFragment instance) {
      // Fields are set in order, so if a later dependency getter returns null, the
      // NullPointerException leaves the earlier fields already set on the fragment.
      CashbackLauncherInjector.injectCashbackRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getAccountProvider()));
      CashbackLauncherInjector.injectCashbackIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
      CashbackLauncherInjector.injectFactory(instance, getLoyaltyCategoriesLauncherViewModelFactory());
      return instance;
    }

    private ChooseCategoriesFragment injectChooseCategoriesFragment2(
        ChooseCategoriesFragment instance) {
      ChooseCategoriesFragmentInjector.injectCashbackIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
      ChooseCategoriesFragmentInjector.injectFactory(instance, chooseMonthCategoriesViewModelFactory());
      return instance;
    }

    private CategoryListFragment injectCategoryListFragment2(CategoryListFragment instance) {
      // This fragment receives repositories directly rather than a view model factory; the month
      // categories source and the category repository each get their own WalletLoyaltyApi.
      CategoryListFragmentInjector.injectCashbackConfig(instance, monthCategoriesSource());
      CategoryListFragmentInjector.injectCategoriesRepository(instance, cashbackCategoryRepository());
      // The analytics sender is supplied from getUserInfoProvider, the same object
      // AnalyticsListenerProvider hands out.
      CategoryListFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserInfoProvider()));
      CategoryListFragmentInjector.injectCashbackIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
      return instance;
    }

    private PartnerCashbacksFragment injectPartnerCashbacksFragment2(PartnerCashbacksFragment instance) {
      PartnerCashbacksFragmentInjector.setRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
      PartnerCashbacksFragmentInjector.setViewModelFactory(instance, partnerCashbacksViewModelFactory());
      return instance;
    }

    private PartnerCashbacksLauncherFragment injectPartnerCashbacksLauncherFragment2(
        PartnerCashbacksLauncherFragment instance) {
      PartnerCashbacksLauncherFragmentInjector.injectCashbackIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
      PartnerCashbacksLauncherFragmentInjector.injectFactory(instance, getPartnerCashbacksLauncherViewModelFactory());
      return instance;
    }

    private SelriLiaFragment injectSelriLiaFragment2(SelriLiaFragment instance) {
      // Takes only objects straight from dependencies; no repository or API is built for this
      // fragment.
      SelriLiaBinder.setRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
      SelriLiaBinder.setPresenter(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserInfoProvider()));
      return instance;
    }

    private ChangeProgramActivity injectChangeProgramActivity2(ChangeProgramActivity instance) {
      // Gets the map-backed factory, whose one entry leads to the change-program view model
      // provider from initialize.
      ChangeProgramActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      ChangeProgramActivityInjector.injectCashbackIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
      return instance;
    }

    private LoyaltyProgramLauncherFragment injectLoyaltyProgramLauncherFragment2(
        LoyaltyProgramLauncherFragment instance) {
      // The router comes from getAccountProvider, as it does for the cashback launcher fragment.
      LoyaltyProgramLauncherFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getAccountProvider()));
      LoyaltyProgramLauncherFragmentMembersInjector.injectCashbackIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getCashbackProviderFactory()));
      LoyaltyProgramLauncherFragmentMembersInjector.injectFactory(instance, getLoyaltyProgramLauncherViewModelFactory());
      return instance;
    }

    /**
     * Each of these four adapters reads one value from dependencies on every get, with no caching,
     * and throws NullPointerException when it is null. They let initialize pass lazy providers
     * instead of values.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final CashbackDependencies dependencies;

      ContextProvider(CashbackDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContext());
      }
    }

    private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      private final CashbackDependencies dependencies;

      OkHttpClientProvider(CashbackDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
      }
    }

    private static final class HostConfigProvider implements Provider<HostConfig> {
      private final CashbackDependencies dependencies;

      HostConfigProvider(CashbackDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public HostConfig get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDefaultApiV2HostsProvider());
      }
    }

    private static final class AnalyticsListenerProvider implements Provider<AnalyticsListener> {
      private final CashbackDependencies dependencies;

      AnalyticsListenerProvider(CashbackDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public AnalyticsListener get() {
        // The AnalyticsListener is taken from getUserInfoProvider.
        return Preconditions.checkNotNullFromComponent(dependencies.getUserInfoProvider());
      }
    }
  }
}

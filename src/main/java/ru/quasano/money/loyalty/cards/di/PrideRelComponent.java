/*
 * Assembles the dependencies of the loyalty-card activities and fragments from a
 * LoyaltyDependencies instance. PrideRelBuilder requires dependencies and defaults both modules.
 * In initialize, PrideRelComponentImpl chains providers from the HTTP client and HostConfig
 * through PrideRelApi, PrideRelRepository and PrideRelSource to the launcher ViewModel, alongside
 * an invite ViewModel. Those two ViewModel providers are keyed by string in viewModelsMap and
 * reach the launcher and invite fragments through a ViewModelProvider.Factory, while the other
 * inject methods copy values straight from dependencies. No binding here is wrapped in
 * DoubleCheck, so nothing in this file caches a result between calls.
 */
package ru.quasano.money.loyalty.cards.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.loyalty.di.LoyaltyCardInviteViewModelFactory;
import app.loyalty.di.PrideRelApiFactory;
import app.loyalty.di.PrideRelRepositoryFactory;
import app.loyalty.di.PrideRelServiceFactory;
import app.loyalty.di.PrideRelStorageFactory;
import app.loyalty.di.PrideRelViewModelFactory;
import app.loyalty.di.PrideRelViewModelProviderFactory;

import account.AccountProvider;

import app.di.loyalty.LoyaltyCardInviteInjector;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import loyalty.cards.PrideRelSource;

import javax.inject.Provider;

import app.dimens.PrideRelLauncherFragmentInjector;

import loyalty.cards.repository.PrideRelRepository;

import java.util.Map;

import loyalty.view.SavedCardDetailsInjector;

import app.session.SessionProvider;

import app.savedcards.SavedCardsInjector;

import loyalty.partners.LoyaltyCardActivityInjector;

import okhttp3.OkHttpClient;

import ov.AllPartnersInjector;

import ru.quasano.money.loyalty.cards.LoyaltyCardActivity;
import ru.quasano.money.loyalty.cards.allPartners.AllPartnersFragment;
import ru.quasano.money.loyalty.cards.barcode.LoyaltyBarcodeFragment;
import ru.quasano.money.loyalty.cards.barcode.LoyaltyCardScannerActivity;
import ru.quasano.money.loyalty.cards.cardEditor.CardEditorFragment;
import ru.quasano.money.loyalty.cards.di.modules.LoyaltyCardInviteModule;
import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;
import ru.quasano.money.loyalty.cards.invite.LoyaltyCardInviteActivity;
import ru.quasano.money.loyalty.cards.invite.LoyaltyCardInviteFragment;
import ru.quasano.money.loyalty.cards.launcher.ui.PrideRelLauncherFragment;
import ru.quasano.money.loyalty.cards.savedCardDetails.SavedCardDetailsFragment;
import ru.quasano.money.loyalty.cards.savedCards.SavedCardsFragment;

import loyalty4.PrideRelApi;

import app.loyalty.di2.LoyaltyBarcodeFragment_MembersInjector;

import cardeditor.CardEditorInjector;

import app.hosts.HostConfig;

import app.loyalty.factory.LoyaltyDependencies;
import app.loyalty.factory.LoyaltyFragments;

public final class PrideRelComponent {
  public static PrideRelBuilder builder() {
    return new PrideRelBuilder();
  }

  /**
   * Only dependencies can be set; with no setters for the modules, build always creates fresh
   * PrideRelModule and LoyaltyCardInviteModule objects.
   */
  public static final class PrideRelBuilder {
    private PrideRelModule prideRelModule;

    private LoyaltyCardInviteModule loyaltyCardInviteModule;

    private LoyaltyDependencies dependencies;

    private PrideRelBuilder() {
    }

    public PrideRelBuilder dependencies(LoyaltyDependencies dependencies) {
      // Fails fast with NullPointerException on null instead of deferring the error to build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public PrideRelFeatureComponent build() {
      if (prideRelModule == null) {
        this.prideRelModule = new PrideRelModule();
      }
      if (loyaltyCardInviteModule == null) {
        this.loyaltyCardInviteModule = new LoyaltyCardInviteModule();
      }
      // Throws IllegalStateException when dependencies() was skipped; the two modules were
      // defaulted above and need no check.
      Preconditions.checkBuilderRequirement(dependencies, LoyaltyDependencies.class);
      return new PrideRelComponentImpl(prideRelModule, loyaltyCardInviteModule, dependencies);
    }
  }

  private static final class PrideRelComponentImpl implements PrideRelFeatureComponent {
    private final PrideRelModule prideRelModule;

    private final LoyaltyDependencies dependencies;

    private final PrideRelComponentImpl prideRelComponentImpl = this;

    /**
     * This and the next three fields, plus inviteProvider, are adapter providers: each reads one
     * LoyaltyDependencies getter on every get and throws NullPointerException if it returns null.
     */
    private Provider<AccountProvider> resourceProvider;

    private Provider<Application> applicationProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<HostConfig> cardsApiClientProvider;

    /**
     * Built from okHttpClientProvider and cardsApiClientProvider, the same getHttpClient() and
     * getCardsRepository() values that cardsRepository() reads directly.
     */
    private Provider<PrideRelApi> cardsRepositoryProvider;

    private Provider<SessionProvider> inviteProvider;

    /**
     * Combines the application, the PrideRelApi provider and inviteProvider; it feeds
     * cardsDependenciesProvider, which in turn feeds launcherViewModelProvider.
     */
    private Provider<PrideRelRepository> inviteDependenciesProvider;

    private Provider<PrideRelSource> cardsDependenciesProvider;

    private Provider<ViewModel> launcherViewModelProvider;

    /**
     * Stored under the key prideRelInvite and built from LoyaltyCardInviteModule alone, with no
     * input from dependencies.
     */
    private Provider<ViewModel> inviteViewModelProvider;

    /**
     * The fields are assigned before initialize() runs, because cardsRepository() and the inject
     * methods read prideRelModule and dependencies.
     */
    private PrideRelComponentImpl(PrideRelModule prideRelModule,
        LoyaltyCardInviteModule loyaltyCardInviteModuleParam, LoyaltyDependencies dependenciesParam) {
      this.prideRelModule = prideRelModule;
      this.dependencies = dependenciesParam;
      initialize(prideRelModule, loyaltyCardInviteModuleParam, dependenciesParam);

    }

    /**
     * Each call builds a fresh PrideRelApi through cardsRepository(). The fragment does not
     * share the instance behind cardsRepositoryProvider.
     */
    private AllPartnersFragment injectAllPartnersFragment(AllPartnersFragment instance) {
      AllPartnersInjector.injectPrideRelApi(instance, cardsRepository());
      AllPartnersInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsSender()));
      AllPartnersInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsApi()));
      return instance;
    }

    /**
     * Gets its PrideRelApi from a separate cardsRepository() call, not the one AllPartnersFragment
     * receives, plus three values read from dependencies on each call.
     */
    private SavedCardsFragment injectSavedCardsFragment(SavedCardsFragment instance) {
      SavedCardsInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsApi()));
      SavedCardsInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsSender()));
      // The account provider is the getPaymentsSender() value, the same source
      // AccountProviderProvider reads.
      SavedCardsInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsSender()));
      SavedCardsInjector.injectPrideRelApi(instance, cardsRepository());
      return instance;
    }

    /**
     * viewModelFactory() builds a new map and factory per call, so each launcher fragment gets its
     * own factory whose entries still point at the shared providers from initialize.
     */
    private PrideRelLauncherFragment injectPrideRelLauncherFragment(
        PrideRelLauncherFragment instance) {
      PrideRelLauncherFragmentInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsApi()));
      PrideRelLauncherFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      PrideRelLauncherFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getOffersSource()));
      return instance;
    }

    /**
     * Needs no PrideRelApi and no view-model factory; all four values come straight from
     * dependencies.
     */
    private SavedCardDetailsFragment injectSavedCardDetailsFragment(
        SavedCardDetailsFragment instance) {
      SavedCardDetailsInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsApi()));
      SavedCardDetailsInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getOffersSource()));
      SavedCardDetailsInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsSender()));
      SavedCardDetailsInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsSender()));
      return instance;
    }

    /**
     * Only the HTTP client is injected, the same getHttpClient() value behind
     * okHttpClientProvider.
     */
    private LoyaltyCardActivity injectLoyaltyCardActivity(LoyaltyCardActivity instance) {
      LoyaltyCardActivityInjector.injectOkHttpClient(instance, Preconditions.checkNotNullFromComponent(dependencies.getHttpClient()));
      return instance;
    }

    private LoyaltyCardInviteFragment injectLoyaltyCardInviteFragment(
        LoyaltyCardInviteFragment instance) {
      // Receives a factory over the same two-entry map as the launcher, so both prideRelLauncher
      // and prideRelInvite are in the map it gets.
      LoyaltyCardInviteInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Only the theme resolver is injected, taken from getPaymentsApi().
     */
    private LoyaltyBarcodeFragment injectLoyaltyBarcodeFragment(LoyaltyBarcodeFragment instance) {
      LoyaltyBarcodeFragment_MembersInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsApi()));
      return instance;
    }

    /**
     * Fills the same four kinds of value as SavedCardDetailsFragment, each read from dependencies
     * at injection time.
     */
    private CardEditorFragment injectCardEditorFragment(CardEditorFragment instance) {
      CardEditorInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsApi()));
      CardEditorInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentsSender()));
      CardEditorInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsSender()));
      CardEditorInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(dependencies.getOffersSource()));
      return instance;
    }

    /**
     * Order matters: cardsRepositoryProvider must exist before inviteDependenciesProvider, which
     * must exist before cardsDependenciesProvider and then launcherViewModelProvider, because each
     * factory receives the provider objects assigned above it and reordering would pass null. The
     * adapter providers only store dependenciesParam and read it on get.
     */
    private void initialize(final PrideRelModule prideRelModule,
        final LoyaltyCardInviteModule loyaltyCardInviteModuleParam, final LoyaltyDependencies dependenciesParam) {
      this.resourceProvider = new AccountProviderProvider(dependenciesParam);
      this.applicationProvider = new ApplicationProvider(dependenciesParam);
      this.okHttpClientProvider = new OkHttpClientProvider(dependenciesParam);
      this.cardsApiClientProvider = new HostConfigProvider(dependenciesParam);
      this.cardsRepositoryProvider = PrideRelApiFactory.create(prideRelModule, okHttpClientProvider, cardsApiClientProvider);
      this.inviteProvider = new PrideRelInviteProvider(dependenciesParam);
      this.inviteDependenciesProvider = PrideRelStorageFactory.create(prideRelModule, applicationProvider, cardsRepositoryProvider, inviteProvider);
      this.cardsDependenciesProvider = PrideRelRepositoryFactory.create(prideRelModule, resourceProvider, inviteDependenciesProvider);
      this.launcherViewModelProvider = PrideRelViewModelFactory.create(prideRelModule, cardsDependenciesProvider);
      // This ViewModel takes no other provider, so its position in the sequence does not depend on
      // the lines above.
      this.inviteViewModelProvider = LoyaltyCardInviteViewModelFactory.create(loyaltyCardInviteModuleParam);
    }

    /**
     * Builds a new two-entry map on each call; the 2 is the expected size for the two puts.
     * Entries hold Provider objects, so no ViewModel is created while the map is built.
     */
    private Map<String, Provider<ViewModel>> viewModelsMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("prideRelLauncher", launcherViewModelProvider).put("prideRelInvite", inviteViewModelProvider).build();
    }

    /**
     * Bypasses cardsRepositoryProvider and calls PrideRelApiFactory.provide again on each call; a
     * null HTTP client or getCardsRepository() value throws NullPointerException.
     */
    private PrideRelApi cardsRepository() {
      return PrideRelApiFactory.provide(prideRelModule, Preconditions.checkNotNullFromComponent(dependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getCardsRepository()));
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // Pairs the module with a freshly built viewModelsMap(); both the launcher and invite
      // fragments get their factory through here.
      return PrideRelViewModelProviderFactory.provide(prideRelModule, viewModelsMap());
    }

    @Override
    public LoyaltyFragments getFragments() {
      // Depends on the module alone; no dependency getter is read.
      return PrideRelServiceFactory.provide(prideRelModule);
    }

    @Override
    public void injectSavedCardDetails(SavedCardDetailsFragment savedCardDetailsFragment) {
      injectSavedCardDetailsFragment(savedCardDetailsFragment);
    }

    /**
     * Empty body: the scanner activity receives nothing from this component.
     */
    @Override
    public void injectScannerActivity(LoyaltyCardScannerActivity loyaltyCardScannerActivity) {
    }

    @Override
    public PrideRelRepository getDependencies() {
      // Builds a PrideRelRepository from the same three inputs as inviteDependenciesProvider, but
      // through PrideRelStorageFactory.provide with a fresh cardsRepository() rather than through
      // that provider.
      return PrideRelStorageFactory.provide(prideRelModule, Preconditions.checkNotNullFromComponent(dependencies.getApplication()), cardsRepository(), Preconditions.checkNotNullFromComponent(dependencies.getConfigSource()));
    }

    @Override
    public void injectInviteActivity(LoyaltyCardInviteActivity loyaltyCardInviteActivity) {
    }

    @Override
    public void injectAllPartners(AllPartnersFragment allPartnersFragment) {
      injectAllPartnersFragment(allPartnersFragment);
    }

    @Override
    public void injectSavedCards(SavedCardsFragment savedCardsFragment) {
      injectSavedCardsFragment(savedCardsFragment);
    }

    @Override
    public void injectLauncher(PrideRelLauncherFragment prideRelLauncherFragment) {
      injectPrideRelLauncherFragment(prideRelLauncherFragment);
    }

    @Override
    public void injectCardActivity(LoyaltyCardActivity loyaltyCardActivity) {
      injectLoyaltyCardActivity(loyaltyCardActivity);
    }

    @Override
    public void injectInviteFragment(LoyaltyCardInviteFragment loyaltyCardInviteFragment) {
      injectLoyaltyCardInviteFragment(loyaltyCardInviteFragment);
    }

    @Override
    public void injectBarcode(LoyaltyBarcodeFragment loyaltyBarcodeFragment) {
      injectLoyaltyBarcodeFragment(loyaltyBarcodeFragment);
    }

    @Override
    public void injectCardEditor(CardEditorFragment cardEditorFragment) {
      injectCardEditorFragment(cardEditorFragment);
    }

    /**
     * Reads getPaymentsSender() on each get and feeds cardsDependenciesProvider.
     */
    private static final class AccountProviderProvider implements Provider<AccountProvider> {
      private final LoyaltyDependencies dependencies;

      AccountProviderProvider(LoyaltyDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AccountProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPaymentsSender());
      }
    }

    /**
     * Reads getApplication() on each get, the same value getDependencies() passes directly.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final LoyaltyDependencies dependencies;

      ApplicationProvider(LoyaltyDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getApplication());
      }
    }

    /**
     * Reads getHttpClient() on each get; it is one of the two inputs to cardsRepositoryProvider.
     */
    private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      private final LoyaltyDependencies dependencies;

      OkHttpClientProvider(LoyaltyDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
      }
    }

    /**
     * Supplies HostConfig from getCardsRepository() on each get; it is the second input to
     * cardsRepositoryProvider.
     */
    private static final class HostConfigProvider implements Provider<HostConfig> {
      private final LoyaltyDependencies dependencies;

      HostConfigProvider(LoyaltyDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public HostConfig get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCardsRepository());
      }
    }

    /**
     * Supplies SessionProvider from getConfigSource() on each get, the same value
     * getDependencies() uses.
     */
    private static final class PrideRelInviteProvider implements Provider<SessionProvider> {
      private final LoyaltyDependencies dependencies;

      PrideRelInviteProvider(LoyaltyDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SessionProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getConfigSource());
      }
    }
  }
}

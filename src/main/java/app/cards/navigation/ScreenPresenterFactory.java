/*
 * Builds DependencyComponent objects from thirteen javax.inject Provider fields, one for each
 * constructor argument of the component. The constructor and create only store the providers, so
 * no dependency is created until get runs. get then pulls one value from each provider in field
 * order and hands them to newInstance, which calls the DependencyComponent constructor. Every
 * argument is passed by position, so the order of the thirteen providers must stay the same in the
 * constructor, create, newInstance and get.
 */
package app.cards.navigation;

import accountsettings.AccountSettings;

import app.ExchangeNavigator;

import app.cards.actions.ContactlessStatusProvider;

import app.contactless.card.ContactlessCardRepository;

import app.datetime.format.MoneyFormatter;

import app.remoteconfig.RemoteConfigProvider;
import app.remoteconfig.RemoteConfigState;

import account.prefs.AppPreferences;

import bank.lookup.BankFinder;

import content.ContentApi;
import content.ContentSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import showcase.form.ShowcaseRepository;

import showcase.state.ShowcaseFlowRenderer;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScreenPresenterFactory implements Factory<DependencyComponent> {
  // The thirteen provider fields are set once in the constructor and never reassigned. Each one is
  // read only inside get, with one get() call per field for each component built.
  private final Provider<ExchangeNavigator> apiClientProvider;

  private final Provider<RemoteConfigProvider> preferencesProvider;

  private final Provider<RemoteConfigState> sessionProvider;

  private final Provider<ShowcaseRepository> formatterProvider;

  private final Provider<ShowcaseFlowRenderer> validatorProvider;

  private final Provider<MoneyFormatter> accountProvider;

  private final Provider<AppPreferences> userSettingsProvider;

  private final Provider<ContentSource> analyticsProvider;

  private final Provider<BankFinder> clockProvider;

  private final Provider<ContentApi> eventStoreProvider;

  private final Provider<ContactlessStatusProvider> errorReporterProvider;

  private final Provider<AccountSettings> localStorageProvider;

  private final Provider<ContactlessCardRepository> jsonConverterProvider;

  // A null provider is not rejected here. It fails with a NullPointerException only later, when
  // get dereferences it.
  public ScreenPresenterFactory(Provider<ExchangeNavigator> apiClientProvider,
      Provider<RemoteConfigProvider> preferencesProvider,
      Provider<RemoteConfigState> sessionProvider,
      Provider<ShowcaseRepository> formatterProvider,
      Provider<ShowcaseFlowRenderer> validatorProvider,
      Provider<MoneyFormatter> accountProvider,
      Provider<AppPreferences> userSettingsProvider,
      Provider<ContentSource> analyticsProvider, Provider<BankFinder> clockProvider,
      Provider<ContentApi> eventStoreProvider,
      Provider<ContactlessStatusProvider> errorReporterProvider,
      Provider<AccountSettings> localStorageProvider,
      Provider<ContactlessCardRepository> jsonConverterProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.formatterProvider = formatterProvider;
    this.validatorProvider = validatorProvider;
    this.accountProvider = accountProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.localStorageProvider = localStorageProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  // Forwards its arguments unchanged to the constructor. Each call returns a separate factory,
  // even when the same providers are passed.
  public static ScreenPresenterFactory create(Provider<ExchangeNavigator> apiClientProvider,
      Provider<RemoteConfigProvider> preferencesProvider,
      Provider<RemoteConfigState> sessionProvider,
      Provider<ShowcaseRepository> formatterProvider,
      Provider<ShowcaseFlowRenderer> validatorProvider,
      Provider<MoneyFormatter> accountProvider,
      Provider<AppPreferences> userSettingsProvider,
      Provider<ContentSource> analyticsProvider, Provider<BankFinder> clockProvider,
      Provider<ContentApi> eventStoreProvider,
      Provider<ContactlessStatusProvider> errorReporterProvider,
      Provider<AccountSettings> localStorageProvider,
      Provider<ContactlessCardRepository> jsonConverterProvider) {
    return new ScreenPresenterFactory(apiClientProvider, preferencesProvider, sessionProvider, formatterProvider, validatorProvider, accountProvider, userSettingsProvider, analyticsProvider, clockProvider, eventStoreProvider, errorReporterProvider, localStorageProvider, jsonConverterProvider);
  }

  // Builds a component directly from ready values and skips the providers, so a caller that
  // already holds all thirteen dependencies can construct one. The values go to the
  // DependencyComponent constructor in the same positions.
  public static DependencyComponent newInstance(ExchangeNavigator apiClient,
      RemoteConfigProvider preferences, RemoteConfigState session, ShowcaseRepository formatter,
      ShowcaseFlowRenderer validator, MoneyFormatter account, AppPreferences userSettings,
      ContentSource analytics, BankFinder clock, ContentApi eventStore,
      ContactlessStatusProvider errorReporter, AccountSettings localStorage,
      ContactlessCardRepository jsonConverter) {
    return new DependencyComponent(apiClient, preferences, session, formatter, validator, account, userSettings, analytics, clock, eventStore, errorReporter, localStorage, jsonConverter);
  }

  @Override
  public DependencyComponent get() {
    // Each call asks every provider again and creates a new DependencyComponent. For example, two
    // get calls give two components, and their ExchangeNavigator is the same object only if that
    // provider returns a cached instance.
    return newInstance(apiClientProvider.get(), preferencesProvider.get(), sessionProvider.get(), formatterProvider.get(), validatorProvider.get(), accountProvider.get(), userSettingsProvider.get(), analyticsProvider.get(), clockProvider.get(), eventStoreProvider.get(), errorReporterProvider.get(), localStorageProvider.get(), jsonConverterProvider.get());
  }
}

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

import content.ContentApi2;
import content.ContentSource;

import e5.c_2;

import g6.a_2;

import showcase.form.ShowcaseRepository;

import showcase.state.ShowcaseFlowRenderer;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScreenPresenterFactory implements c_2<DependencyComponent> {
  private final a_2<ExchangeNavigator> apiClientProvider;

  private final a_2<RemoteConfigProvider> preferencesProvider;

  private final a_2<RemoteConfigState> sessionProvider;

  private final a_2<ShowcaseRepository> formatterProvider;

  private final a_2<ShowcaseFlowRenderer> validatorProvider;

  private final a_2<MoneyFormatter> accountProvider;

  private final a_2<AppPreferences> userSettingsProvider;

  private final a_2<ContentSource> analyticsProvider;

  private final a_2<BankFinder> clockProvider;

  private final a_2<ContentApi2> eventStoreProvider;

  private final a_2<ContactlessStatusProvider> errorReporterProvider;

  private final a_2<AccountSettings> localStorageProvider;

  private final a_2<ContactlessCardRepository> jsonConverterProvider;

  // Only stores the thirteen providers; nothing is resolved until get().
  public ScreenPresenterFactory(a_2<ExchangeNavigator> apiClientProvider,
      a_2<RemoteConfigProvider> preferencesProvider,
      a_2<RemoteConfigState> sessionProvider,
      a_2<ShowcaseRepository> formatterProvider,
      a_2<ShowcaseFlowRenderer> validatorProvider,
      a_2<MoneyFormatter> accountProvider,
      a_2<AppPreferences> userSettingsProvider,
      a_2<ContentSource> analyticsProvider, a_2<BankFinder> clockProvider,
      a_2<ContentApi2> eventStoreProvider,
      a_2<ContactlessStatusProvider> errorReporterProvider,
      a_2<AccountSettings> localStorageProvider,
      a_2<ContactlessCardRepository> jsonConverterProvider) {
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

  // Static entry point mirroring the constructor; argument order must match it exactly.
  public static ScreenPresenterFactory create(a_2<ExchangeNavigator> apiClientProvider,
      a_2<RemoteConfigProvider> preferencesProvider,
      a_2<RemoteConfigState> sessionProvider,
      a_2<ShowcaseRepository> formatterProvider,
      a_2<ShowcaseFlowRenderer> validatorProvider,
      a_2<MoneyFormatter> accountProvider,
      a_2<AppPreferences> userSettingsProvider,
      a_2<ContentSource> analyticsProvider, a_2<BankFinder> clockProvider,
      a_2<ContentApi2> eventStoreProvider,
      a_2<ContactlessStatusProvider> errorReporterProvider,
      a_2<AccountSettings> localStorageProvider,
      a_2<ContactlessCardRepository> jsonConverterProvider) {
    return new ScreenPresenterFactory(apiClientProvider, preferencesProvider, sessionProvider, formatterProvider, validatorProvider, accountProvider, userSettingsProvider, analyticsProvider, clockProvider, eventStoreProvider, errorReporterProvider, localStorageProvider, jsonConverterProvider);
  }

  // Builds a component from already resolved values, passed positionally in the same order as the
  // constructor of DependencyComponent. Swapping two arguments of the same type would compile but
  // wire them wrongly.
  public static DependencyComponent newInstance(ExchangeNavigator apiClient,
      RemoteConfigProvider preferences, RemoteConfigState session, ShowcaseRepository formatter,
      ShowcaseFlowRenderer validator, MoneyFormatter account, AppPreferences userSettings,
      ContentSource analytics, BankFinder clock, ContentApi2 eventStore,
      ContactlessStatusProvider errorReporter, AccountSettings localStorage,
      ContactlessCardRepository jsonConverter) {
    return new DependencyComponent(apiClient, preferences, session, formatter, validator, account, userSettings, analytics, clock, eventStore, errorReporter, localStorage, jsonConverter);
  }

  // Resolves every provider on each call and builds a new component, so each call yields a
  // separate instance unless scoping is added by the caller.
  @Override
  public DependencyComponent get() {
    return newInstance(apiClientProvider.get(), preferencesProvider.get(), sessionProvider.get(), formatterProvider.get(), validatorProvider.get(), accountProvider.get(), userSettingsProvider.get(), analyticsProvider.get(), clockProvider.get(), eventStoreProvider.get(), errorReporterProvider.get(), localStorageProvider.get(), jsonConverterProvider.get());
  }
}

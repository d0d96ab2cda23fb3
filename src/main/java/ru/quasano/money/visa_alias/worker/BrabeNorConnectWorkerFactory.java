/*
 * Lets Dagger build BrabeNorConnectWorker.ConnectWorkerFactory from two providers: walletProvider
 * yields the AliasCardRepository and accountProvider the AnalyticsListener. create only wraps the
 * providers, and get passes their current values to newInstance.
 */
package ru.quasano.money.visa_alias.worker;

import analytics4.AnalyticsListener;

import talmevio.AliasCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrabeNorConnectWorkerFactory implements Factory<BrabeNorConnectWorker.ConnectWorkerFactory> {
  private final Provider<AliasCardRepository> walletProvider;

  private final Provider<AnalyticsListener> accountProvider;

  public BrabeNorConnectWorkerFactory(Provider<AliasCardRepository> walletProvider,
      Provider<AnalyticsListener> accountProvider) {
    this.walletProvider = walletProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public BrabeNorConnectWorker.ConnectWorkerFactory get() {
    // Both providers are queried on every call, so each get returns a new ConnectWorkerFactory
    // built from whatever instances they hand out at that moment.
    return newInstance(walletProvider.get(), accountProvider.get());
  }

  public static BrabeNorConnectWorkerFactory create(Provider<AliasCardRepository> walletProvider,
      Provider<AnalyticsListener> accountProvider) {
    return new BrabeNorConnectWorkerFactory(walletProvider, accountProvider);
  }

  public static BrabeNorConnectWorker.ConnectWorkerFactory newInstance(
      AliasCardRepository aliasCardRepository, AnalyticsListener analyticsSender) {
    return new BrabeNorConnectWorker.ConnectWorkerFactory(aliasCardRepository, analyticsSender);
  }
}

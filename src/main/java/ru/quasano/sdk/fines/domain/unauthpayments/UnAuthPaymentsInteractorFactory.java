/*
 * Dagger-style factory that builds UnAuthPaymentsInteractorImpl from two providers: get() pulls a
 * CardManager and an SdkPreferences and passes them to newInstance, so every call to get() returns
 * a new instance.
 */
package ru.quasano.sdk.fines.domain.unauthpayments;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.cards2.CardManager;

public final class UnAuthPaymentsInteractorFactory implements Factory<UnAuthPaymentsInteractorImpl> {

  private final Provider<CardManager> interactorProvider;

  private final Provider<SdkPreferences> schedulersProvider;

  public UnAuthPaymentsInteractorFactory(Provider<CardManager> interactorProvider, Provider<SdkPreferences> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static UnAuthPaymentsInteractorFactory create(Provider<CardManager> interactorProvider, Provider<SdkPreferences> schedulersProvider) {
    return new UnAuthPaymentsInteractorFactory(interactorProvider, schedulersProvider);
  }

  public static UnAuthPaymentsInteractorImpl newInstance(CardManager interactor, SdkPreferences scheduler) {
    return new UnAuthPaymentsInteractorImpl(interactor, scheduler);
  }

  @Override
  public UnAuthPaymentsInteractorImpl get() {
    // Both providers are queried again on each call, so any reuse of the arguments depends on how
    // those providers are scoped, not on this class.
    return newInstance(interactorProvider.get(), schedulersProvider.get());
  }
}

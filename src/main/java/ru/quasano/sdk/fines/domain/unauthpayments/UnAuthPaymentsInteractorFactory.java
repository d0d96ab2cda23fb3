package ru.quasano.sdk.fines.domain.unauthpayments;

import app.checkout.SdkPreferences;

import e5.c_2;

import g6.a_2;

import payment.cards2.CardManager;

/**
 * Provider-based factory; each get call builds a new interactor, so state is not shared between
 * instances.
 */
public final class UnAuthPaymentsInteractorFactory implements c_2<UnAuthPaymentsInteractorImpl> {

  private final a_2<CardManager> interactorProvider;

  private final a_2<SdkPreferences> schedulersProvider;

  public UnAuthPaymentsInteractorFactory(a_2<CardManager> interactorProvider, a_2<SdkPreferences> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static UnAuthPaymentsInteractorFactory create(a_2<CardManager> interactorProvider, a_2<SdkPreferences> schedulersProvider) {
    return new UnAuthPaymentsInteractorFactory(interactorProvider, schedulersProvider);
  }

  public static UnAuthPaymentsInteractorImpl newInstance(CardManager interactor, SdkPreferences scheduler) {
    return new UnAuthPaymentsInteractorImpl(interactor, scheduler);
  }

  @Override
  public UnAuthPaymentsInteractorImpl get() {
    // Providers are resolved on every call rather than once in the constructor.
    return newInstance(interactorProvider.get(), schedulersProvider.get());
  }
}

/*
 * Adapts a landaza.cards.LandaZaViewModelFactoryProvider to the
 * LandaZaViewModelFactory.AssistedFactory interface. create passes the CardInfo straight to the
 * delegate's createFactory. provide wraps one such adapter in a Provider that returns that same
 * instance on every get.
 */
package ru.quasano.money.cards.landaZa.impl;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.quasano.money.cards.landaZa.domain.CardInfo;

public final class LandaZaViewModelFactoryProvider implements LandaZaViewModelFactory.AssistedFactory {
  private final landaza.cards.LandaZaViewModelFactoryProvider delegate;

  LandaZaViewModelFactoryProvider(landaza.cards.LandaZaViewModelFactoryProvider delegate) {
    this.delegate = delegate;
  }

  public static Provider<LandaZaViewModelFactory.AssistedFactory> provide(
      landaza.cards.LandaZaViewModelFactoryProvider delegate) {
    return InstanceFactory.create(new LandaZaViewModelFactoryProvider(delegate));
  }

  @Override
  public LandaZaViewModelFactory create(CardInfo cardInfo) {
    return delegate.createFactory(cardInfo);
  }
}

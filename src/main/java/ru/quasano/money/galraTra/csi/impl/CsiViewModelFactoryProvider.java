/*
 * Adapts a CsiViewModelFactoryCreator to the CsiViewModelFactory.AssistedFactory interface. create
 * passes the poll identifier straight to createFactory, and provider wraps one adapter in a Dagger
 * InstanceFactory, so every get returns that same adapter.
 */
package ru.quasano.money.galraTra.csi.impl;

import dagger.internal.InstanceFactory;

import ex.CsiViewModelFactoryCreator;

import javax.inject.Provider;

import ru.quasano.money.galraTra.model.PollIdentifier;

public final class CsiViewModelFactoryProvider implements CsiViewModelFactory.AssistedFactory {
  private final CsiViewModelFactoryCreator factory;

  CsiViewModelFactoryProvider(CsiViewModelFactoryCreator factory) {
    this.factory = factory;
  }

  public static Provider<CsiViewModelFactory.AssistedFactory> provider(
      CsiViewModelFactoryCreator factory) {
    return InstanceFactory.create(new CsiViewModelFactoryProvider(factory));
  }

  @Override
  public CsiViewModelFactory create(PollIdentifier identifier) {
    return factory.createFactory(identifier);
  }
}

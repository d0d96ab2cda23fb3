/*
 * Adapts an NpsViewModelFactoryCreator to NpsViewModelFactory.AssistedFactory: each create call
 * passes the poll identifier straight to the delegate's createFactory and returns its result.
 */
package ru.quasano.money.galraTra.nps.impl;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import survey2.NpsViewModelFactoryCreator;

import ru.quasano.money.galraTra.model.PollIdentifier;

public final class NpsViewModelFactoryProvider implements NpsViewModelFactory.AssistedFactory {
    private final NpsViewModelFactoryCreator delegate;

    NpsViewModelFactoryProvider(NpsViewModelFactoryCreator delegate) {
        this.delegate = delegate;
    }

    public static Provider<NpsViewModelFactory.AssistedFactory> create(NpsViewModelFactoryCreator delegate) {
        // InstanceFactory holds this one adapter, so every get on the returned Provider yields the
        // same object.
        return InstanceFactory.create(new NpsViewModelFactoryProvider(delegate));
    }

    @Override
    public NpsViewModelFactory create(PollIdentifier npsPollIdentifier) {
        return delegate.createFactory(npsPollIdentifier);
    }
}

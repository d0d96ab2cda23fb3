/*
 * Adapts a QrCodeNotActiveViewModelFactoryProvider to the creator interface: create(String) passes
 * the string straight to factoryFor, and the static create wraps one instance in a Dagger
 * InstanceFactory, so every get() on the returned provider yields that same object.
 */
package ru.quasano.money.bills.impl;

import bills.factory.QrCodeNotActiveViewModelFactoryProvider;

public final class QrCodeNotActiveViewModelFactoryImpl implements QrCodeNotActiveViewModelFactory.QrCodeNotActiveViewModelCreator {
    private final QrCodeNotActiveViewModelFactoryProvider dependency;

    QrCodeNotActiveViewModelFactoryImpl(QrCodeNotActiveViewModelFactoryProvider dependency) {
        this.dependency = dependency;
    }

    public static javax.inject.Provider<QrCodeNotActiveViewModelFactory.QrCodeNotActiveViewModelCreator> create(QrCodeNotActiveViewModelFactoryProvider dependency) {
        return dagger.internal.InstanceFactory.create(new QrCodeNotActiveViewModelFactoryImpl(dependency));
    }

    @Override
    public QrCodeNotActiveViewModelFactory create(String str) {
        return dependency.factoryFor(str);
    }
}

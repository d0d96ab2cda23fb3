package ru.quasano.money.cashback.di

import javax.inject.Scope

/**
 * Scope of [CashbackFeatureComponent]: what its module provides under this scope is made once a component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CashbackScope

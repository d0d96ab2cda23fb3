package ru.quasano.money.business_card.di

import javax.inject.Qualifier

/**
 * Marks the dispatcher for computation work, as opposed to [IoDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher

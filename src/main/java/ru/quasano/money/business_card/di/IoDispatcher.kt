package ru.quasano.money.business_card.di

import javax.inject.Qualifier

/**
 * Marks the dispatcher for blocking input and output work, as opposed to [DefaultDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher

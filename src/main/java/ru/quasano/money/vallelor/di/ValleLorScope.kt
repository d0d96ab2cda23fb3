package ru.quasano.money.vallelor.di

import javax.inject.Scope

/**
 * Scope of [ValleLorFeatureComponent]: what is provided under this scope is made once a component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ValleLorScope

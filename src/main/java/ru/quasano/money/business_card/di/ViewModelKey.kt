package ru.quasano.money.business_card.di

import dagger.MapKey

/**
 * Key under which a view model provider goes into the map that the keyed view model factory
 * reads; the fragment asks for its view model under the same key.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ViewModelKey(val value: String)

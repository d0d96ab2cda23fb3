package fines.migration.di

import rx.a_2

/**
 * Supplies the observable that callers subscribe to; its element type is whatever a_2 carries.
 */
internal interface ObservableProvider {
    fun getObservable(): a_2
}

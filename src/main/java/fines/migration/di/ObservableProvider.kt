package fines.migration.di

import rx.Completable

/**
 * Supplies the observable that callers subscribe to; its element type is whatever Completable carries.
 */
interface ObservableProvider {
    fun getObservable(): Completable
}

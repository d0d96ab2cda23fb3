/*
 * Converts one value of type T into type R.
 */
package ru.quasano.money.payments.model

interface Mapper<T, R> {

    fun map(value: T): R
}

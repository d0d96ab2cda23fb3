/*
 * Checks a value and returns an Outcome of the same type.
 */
package app.validation3

import api.result.Outcome

interface Validator<T> {
    fun validate(value: T): Outcome<T>
}

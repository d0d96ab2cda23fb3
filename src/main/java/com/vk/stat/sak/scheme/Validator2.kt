package com.vk.stat.sak.scheme

/**
 * Fun interface, so a validator can be written as a lambda.
 */
fun interface Validator<T> {

    /**
     * Validate the **value**.
     * @return **true** if valid, **false** otherwise
     */
    fun validate(value: T): Boolean
}

/*
 * Declares a generic source that returns a T from get.
 */
package com.vk.superapp.core.utils.contract

interface Provider<T> {
    fun get(): T
}

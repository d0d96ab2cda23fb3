/*
 * Converts a caught Throwable into an ErrorItem that a list can show.
 */
package com.vk.lists

interface ErrorStateMapper {
    fun mapError(throwable: Throwable): ErrorItem
}

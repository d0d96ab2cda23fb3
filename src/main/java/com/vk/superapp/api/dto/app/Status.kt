/*
 * Load status parsed from a string. Only "loaded" maps to LOADED, and any other value maps to
 * WAITING.
 */
package com.vk.superapp.api.dto.app

enum class Status {
    WAITING, LOADED;

    companion object {
        fun parse(string: String): Status {
            return when (string) {
                "loaded" -> LOADED
                else -> WAITING
            }
        }
    }
}

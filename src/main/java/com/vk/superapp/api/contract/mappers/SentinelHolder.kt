/*
 * Declares a class with no state and only an empty private companion object.
 */
package com.vk.superapp.api.contract.mappers

class SentinelHolder {
    private companion object
}

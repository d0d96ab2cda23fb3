/*
 * Saves event state keyed by product flag and platform; loading takes a list of platforms and may
 * return null.
 */
package com.vk.stat.storage.state

import com.vk.stat.utils.EventPlatform
import com.vk.stat.utils.EventState

/**
 * Интерфейс хранилища состояний
 */
internal interface StateStorage {

    fun saveState(state: EventState, isProduct: Boolean, platform: EventPlatform)
    fun loadState(isProduct: Boolean, platforms: List<EventPlatform>): EventState?
}

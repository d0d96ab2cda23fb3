package com.vk.stat.storage.state

import com.vk.stat.utils.AutoPaymentOperation
import com.vk.stat.utils.EventState

/**
 * Интерфейс хранилища состояний
 */
internal interface StateStorage {

    fun saveState(state: EventState, isProduct: Boolean, platform: AutoPaymentOperation)
    /**
     * Returns null when there is no state, so callers must handle that case.
     */
    fun loadState(isProduct: Boolean, platforms: List<AutoPaymentOperation>): EventState?
}

/*
 * Gson-serialized pair of the current state and the last navigation state, converted into an
 * EventState.
 */
package com.vk.stat.storage.state

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vk.stat.utils.EventState

data class StateWrapper(val lastState: EventState.State? = null, val lastNavState: EventState.State? = null) {

    companion object {

        private val gson = Gson()

        fun fromJson(json: JsonObject?): StateWrapper {
            // A null JSON yields a wrapper with both states null.
            return if (json == null) StateWrapper() else gson.fromJson(json, StateWrapper::class.java)
        }

        fun toJson(stateWrapper: StateWrapper): String {
            return gson.toJson(stateWrapper)
        }
    }

    /**
     * Maps lastState to current and lastNavState to lastNavigation.
     */
    fun toState(): EventState {
        return EventState().also {
            it.current = lastState
            it.lastNavigation = lastNavState
        }
    }
}

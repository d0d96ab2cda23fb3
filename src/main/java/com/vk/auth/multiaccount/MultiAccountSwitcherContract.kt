/*
 * Loading states of the switcher; of() maps a boolean only to LOADING or NOT_LOADING, never
 * BLOCKING_LOADING.
 */
package com.vk.auth.multiaccount

internal interface MultiAccountSwitcherContract {

    enum class StateLoading {
        BLOCKING_LOADING,
        LOADING,
        NOT_LOADING;

        /**
         * Counts both loading variants as loading.
         */
        val isLoading: Boolean
            get() = (this == LOADING || this == BLOCKING_LOADING)

        companion object {

            fun of(isLoading: Boolean): StateLoading =
                if (isLoading) LOADING else NOT_LOADING
        }
    }
}

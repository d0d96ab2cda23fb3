/*
 * Presenter contract adding view, start, stop and back hooks, all no-op.
 */
package com.vk.superapp.core.ui.mvp

interface MvpPresenter : MvpLifecycle {

    val isBackHandled: Boolean
        get() = false

    fun onViewCreated() {}

    fun onStart() {}

    fun onStop() {}

    fun onDestroyView() {}
}

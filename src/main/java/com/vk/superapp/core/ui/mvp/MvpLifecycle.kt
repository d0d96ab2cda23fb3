/*
 * Default no-op resume, pause and destroy hooks for presenters.
 */
package com.vk.superapp.core.ui.mvp

interface MvpLifecycle {

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}
}

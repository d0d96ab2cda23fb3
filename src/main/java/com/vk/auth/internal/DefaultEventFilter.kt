/*
 * Passes every EventFilter call to one inner filter: SakEventFilter in test mode, VkEventFilter
 * otherwise.
 */
package com.vk.auth.internal

import com.vk.stat.model.StatEvent
import com.vk.stat.sak.SakEventFilter
import com.vk.stat.utils.EventFilter
import com.vk.stat.utils.VkEventFilter
import com.vk.superapp.SuperappBrowserCore

internal class DefaultEventFilter : EventFilter {

    /**
     * isTestMode is checked only once, on the first call, and the chosen filter is kept even if
     * the mode changes later.
     */
    private val lazyFilter = lazy<EventFilter> {
        if (SuperappBrowserCore.isTestMode()) SakEventFilter() else VkEventFilter()
    }

    override fun isActive(): Boolean = lazyFilter.value.isActive()

    override fun accepts(event: StatEvent, anonymousEvent: Boolean): Boolean {
        return lazyFilter.value.accepts(event, anonymousEvent)
    }

    override fun isSatisfied(): Boolean = lazyFilter.value.isSatisfied()

    override fun clear() {
        lazyFilter.value.clear()
    }
}

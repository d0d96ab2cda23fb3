package com.vk.stat.utils

import com.vk.stat.model.StatEvent

interface EventFilter {

    /**
     * Reports whether this filter should be consulted at all.
     */
    fun isActive(): Boolean

    /**
     * This method guaranties that event will not be dropped by filter.
     */

    fun accepts(event: StatEvent, anonymousEvent: Boolean): Boolean

    /**
     * This method guaranties that event will not be queued because filter has at least one satisfied condition.
     */
    fun isSatisfied(): Boolean

    /**
     * Resets whatever conditions the filter has accumulated.
     */
    fun clear()
}

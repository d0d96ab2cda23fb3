/*
 * Combines several EventFilters into one. It is active only when every filter is active. It
 * accepts an event, or is satisfied, when any filter does. Clearing clears every filter. With no
 * filters, isActive returns true while accepts and isSatisfied return false.
 */
package com.vk.stat.utils

import com.vk.stat.model.StatEvent

class CompositeEventFilter(private vararg val filters: EventFilter) : EventFilter {

    override fun isActive(): Boolean {
        return filters.all { it.isActive() }
    }

    override fun accepts(event: StatEvent, anonymousEvent: Boolean): Boolean {
        return filters.any { it.accepts(event, anonymousEvent) }
    }

    override fun isSatisfied(): Boolean {
        return filters.any { it.isSatisfied() }
    }

    override fun clear() {
        filters.forEach { it.clear() }
    }
}

/*
 * Holds a titled list of web applications with value equality: two instances are equal only when
 * both the title and the apps list are equal, and hashCode mixes the same two fields.
 */
package com.vk.superapp.api.dto.app

class ActionMenuApps(
        val title: String,
        val apps: List<WebApiApplication>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMenuApps) return false

        if (title != other.title) return false
        if (apps != other.apps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + apps.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionMenuApps(title=$title, apps=$apps)"
    }
}

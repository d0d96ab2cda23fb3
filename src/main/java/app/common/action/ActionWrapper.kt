/*
 * Holds a value that consume gives out at most once. The first call returns it and later calls
 * return null, so the same wrapper delivered again does not repeat the action.
 */
package app.common.action

/**
 * Wraps an action that can be consumed only once.
 */
open class ActionWrapper<T>(private val action: T) {
    private var consumed: Boolean = false

    /**
     * The flag is set before the action is returned and nothing resets it. A nullable T that holds
     * null also yields null on the first call.
     */
    fun consume(): T? {
        if (consumed) {
            return null
        } else {
            consumed = true
            return action
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionWrapper<*>

        // Equality also compares the consumed flag, so consuming changes equality and the hash
        // code.
        if (action != other.action) return false
        if (consumed != other.consumed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionWrapper -> $action"
    }
}

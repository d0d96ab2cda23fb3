package com.vk.superapp.api.dto.utils

/**
 * What a short name points to, as utils.resolveScreenName tells it: the object id, the community
 * the object belongs to (0 when none) and the object type ("application" for a mini app). The
 * [empty] value stands for a name that resolved to nothing.
 */
data class ResolvedScreenName(
    val objectId: Long,
    val groupId: Long,
    val type: String
) {

    val isApp: Boolean
        get() = type == TYPE_APPLICATION

    /**
     * The id of the mini app when [isApp].
     */
    val appId: Long
        get() = objectId

    /**
     * The community the object belongs to.
     */
    val gid: Long
        get() = groupId

    companion object {
        private const val TYPE_APPLICATION = "application"

        private val EMPTY = ResolvedScreenName(0L, 0L, "")

        fun empty(): ResolvedScreenName = EMPTY
    }
}

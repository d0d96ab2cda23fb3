package com.vk.superapp.api

/**
 * A user's relationship status as the users search of the API takes it: [id] is the value sent,
 * [none] means no filter.
 */
enum class VkRelation(val id: Int) {
    none(0),
    single(1),
    in_relationship(2),
    engaged(3),
    married(4),
    complicated(5),
    actively_searching(6),
    in_love(7),
    civil_union(8);

    companion object {
        /**
         * An unknown id falls back to [none].
         */
        fun fromValue(id: Int): VkRelation = values().firstOrNull { it.id == id } ?: none
    }
}

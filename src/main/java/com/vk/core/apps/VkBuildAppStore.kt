/*
 * Maps the stored store names to enum constants, and falls back to GOOGLE for any name that none
 * of them match.
 */
package com.vk.core.apps

enum class VkBuildAppStore(val serializeName: String) {
    GOOGLE("google"),
    HUAWEI("huawei"),
    SMALL_STORE("small");

    companion object {
        private val defaultStore = GOOGLE

        fun getDefault() = defaultStore

        /**
         * Matching is exact and case-sensitive, so "Huawei" resolves to GOOGLE.
         */
        fun fromSerializeName(serializeName: String): VkBuildAppStore {
            return when(serializeName) {
                GOOGLE.serializeName -> GOOGLE
                HUAWEI.serializeName -> HUAWEI
                SMALL_STORE.serializeName -> SMALL_STORE
                else -> getDefault()
            }
        }
    }
}

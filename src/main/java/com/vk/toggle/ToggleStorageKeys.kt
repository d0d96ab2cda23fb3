/*
 * Builds storage names: "main" gives "toggles_main_user" or "toggles_main_common", and meta "x"
 * gives "toggles_meta_x".
 */
package com.vk.toggle

internal class ToggleStorageKeys {

    fun buildStorageName(
        storageName: String,
        userValue: Boolean,
    ): String = "toggles_${storageName}_${if (userValue) "user" else "common"}"

    fun buildMetaStorageName(metaStorageName: String): String = "toggles_meta_$metaStorageName"

    companion object
}

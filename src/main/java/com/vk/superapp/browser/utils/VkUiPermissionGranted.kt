/*
 * Holds a list of permissions and converts Android permission strings into the short names
 * location, camera, storage and audio.
 */
package com.vk.superapp.browser.utils

import android.Manifest

internal class VkUiPermissionGranted(appId: Long, val permissionList: List<String>) :
    JsApiMethod(appId, "", null) {

    enum class Permission(val permissionName: String) {
        LOCATION("location"),
        CAMERA("camera"),
        STORAGE("storage"),
        AUDIO("audio");

        companion object {
            fun toPermissionNames(androidPermissions: List<String>): ArrayList<String> {
                val resPermissions = arrayListOf<String>()
                // Output order follows the input, and unmapped permissions are dropped. Read and
                // write storage both add "storage", so a list containing both yields it twice.
                // Only ACCESS_FINE_LOCATION maps to "location".
                for (permission in androidPermissions) {
                    when (permission) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> resPermissions.add(LOCATION.permissionName)
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> resPermissions.add(STORAGE.permissionName)
                        Manifest.permission.CAMERA -> resPermissions.add(CAMERA.permissionName)
                        Manifest.permission.RECORD_AUDIO -> resPermissions.add(AUDIO.permissionName)
                    }
                }
                return resPermissions
            }
        }
    }

}

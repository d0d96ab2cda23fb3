/*
 * Parses an app's permission data from JSON: connect scopes become VkAuthAppScope values, granted
 * permissions a list of strings, and the terms and privacy policy links plain strings.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.extensions.toStringList
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import org.json.JSONArray
import org.json.JSONObject

data class AppPermissions(
    val vkConnectPermissions: List<VkAuthAppScope>?,
    val grantedPermissions: List<String>,
    val termsLink: String?,
    val privacyPolicyLink: String?
) {

    companion object Factory {

        fun fromJson(json: JSONObject): AppPermissions = AppPermissions(
            vkConnectPermissions = json.optJSONArray("vk_connect_permissions")?.let { array ->
                (0 until array.length()).mapNotNull {
                    // Entries that are not JSON objects yield null and are dropped, so the list
                    // can be shorter than the array; a missing array leaves the field null.
                    return@mapNotNull array.optJSONObject(it)?.let { scopeJson -> VkAuthAppScope.parse(scopeJson) }
                }
            },
            grantedPermissions = json.optJSONArray("permissions")?.let(JSONArray::toStringList)
                ?: emptyList(),
            termsLink = json.optString("terms"),
            privacyPolicyLink = json.optString("privacy_policy")
        )

    }

}

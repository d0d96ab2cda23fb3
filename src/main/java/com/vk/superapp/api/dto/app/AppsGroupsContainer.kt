/*
 * Holds a group offered for installation, together with its install flag, description text and
 * push-checkbox state. fromJson builds it from API JSON, and serializeTo with CREATOR writes it to
 * and restores it from a Serializer stream. In both paths the checkbox state travels as its string
 * value and is resolved by findByState. serializeTo and createFromSerializer must keep the same
 * field order: group, flag, description, state.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.group.WebGroup
import org.json.JSONObject

class AppsGroupsContainer(
    val group: WebGroup,
    @get:JvmName("isCanInstall") val isCanInstall: Boolean,
    val installDescription: String,
    val pushCheckboxState: CheckboxState
) : Serializer.StreamParcelable {

    enum class CheckboxState(val state: String) {
        AVAILABLE("available"),
        DISABLE("disabled"),
        HIDDEN("hidden");

        companion object {
            /**
             * Falls back to DISABLE when state is null or matches no constant, for example the ""
             * that optString gives for a missing key.
             */
            fun findByState(state: String?) = values().find { it.state == state } ?: DISABLE
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppsGroupsContainer

        if (group != other.group) return false
        if (isCanInstall != other.isCanInstall) return false
        if (installDescription != other.installDescription) return false
        return pushCheckboxState == other.pushCheckboxState
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // Booleans contribute 1 or 0, and the fields hashed here are the same ones compared in
        // equals.
        result = 31 * result + (if (isCanInstall) 1 else 0)
        result = 31 * result + installDescription.hashCode()
        result = 31 * result + pushCheckboxState.hashCode()
        return result
    }

    override fun serializeTo(s: Serializer) {
        with(s) {
            writeParcelable(group)
            writeBoolean(isCanInstall)
            writeString(installDescription)
            writeString(pushCheckboxState.state)
        }
    }

    override fun toString(): String {
        return "AppsGroupsContainer(group=$group, isCanInstall=$isCanInstall, installDescription=$installDescription, pushCheckboxState=$pushCheckboxState)"
    }

    companion object {

        /**
         * getJSONObject, getBoolean and getString throw JSONException when group, can_install or
         * install_description is absent; only send_push_checkbox_state is optional.
         */
        fun fromJson(json: JSONObject) = AppsGroupsContainer(
            group = WebGroup.CREATOR.parse(json.getJSONObject("group")),
            isCanInstall = json.getBoolean("can_install"),
            installDescription = json.getString("install_description"),
            pushCheckboxState = CheckboxState.findByState(json.optString("send_push_checkbox_state"))
        )

        @JvmField
        val CREATOR = object : Serializer.Creator<AppsGroupsContainer> {
            override fun createFromSerializer(s: Serializer): AppsGroupsContainer = AppsGroupsContainer(
                group = s.readParcelable<WebGroup>(WebGroup::class.java.classLoader)!!,
                isCanInstall = s.readBoolean(),
                installDescription = s.readString()!!,
                pushCheckboxState = CheckboxState.findByState(s.readString())
            )

            override fun newArray(size: Int): Array<AppsGroupsContainer?> = arrayOfNulls(size)
        }
    }
}

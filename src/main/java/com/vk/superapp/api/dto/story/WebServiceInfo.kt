/*
 * Holds optional story-editor hints: a mask id, a user id for a birthday, whether to open the text
 * editor, a situational suggestion id and a mask favourite flag. parse builds an instance from
 * JSON. serializeTo writes the five fields to a Serializer stream, and the secondary constructor
 * reads them back through CREATOR. The stream has no field names, so the constructor must read the
 * same types in the same order that serializeTo writes them.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.extensions.optBooleanOrNull
import com.vk.core.extensions.optIntOrNull
import com.vk.core.serialize.Serializer
import org.json.JSONException
import org.json.JSONObject

data class WebServiceInfo(
    val maskId: String?,
    val userIdBirthday: Int?,
    val openTextEditor: Boolean,
    val situationalSuggestId: Int?,
    val isMaskFavorite: Boolean?
) : Serializer.StreamParcelableAdapter() {


    /**
     * Fields are read by position, so a new field must go at the same place here and in
     * serializeTo, or every later field gets the wrong value.
     */
    constructor(s: Serializer) : this(
        s.readString(),
        s.readNullableInt(),
        s.readBoolean(),
        s.readNullableInt(),
        s.readNullableBoolean()
    )

    override fun serializeTo(s: Serializer) {
        s.writeString(maskId)
        s.writeNullableInt(userIdBirthday)
        // openTextEditor is a plain boolean, not a nullable one, which matches readBoolean in the
        // constructor.
        s.writeBoolean(openTextEditor)
        s.writeNullableInt(situationalSuggestId)
        s.writeNullableBoolean(isMaskFavorite)
    }


    companion object {

        @JvmField
        val CREATOR: Serializer.Creator<WebServiceInfo> = object : Serializer.Creator<WebServiceInfo> {

            override fun createFromSerializer(s: Serializer): WebServiceInfo {
                return WebServiceInfo(s)
            }

            override fun newArray(size: Int): Array<WebServiceInfo?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebServiceInfo {
            // optString gives an empty string for a missing mask_id, and the constructor call
            // below turns that empty string into null.
            val maskId = json.optString("mask_id")
            val userIdBirthday = json.optIntOrNull("user_id_birthday")
            // A missing open_text_editor becomes false, because this field cannot be null.
            val openTextEditor = json.optBoolean("open_text_editor")
            val situationalSuggestId = json.optIntOrNull("situational_suggest_id")
            // The JSON key is is_favorite, although the property is named isMaskFavorite.
            val isMaskFavorite = json.optBooleanOrNull("is_favorite")

            return WebServiceInfo(
                if (maskId.isEmpty()) null else maskId,
                userIdBirthday,
                openTextEditor,
                situationalSuggestId,
                isMaskFavorite
            )
        }
    }
}

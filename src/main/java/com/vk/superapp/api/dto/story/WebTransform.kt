package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import org.json.JSONException
import org.json.JSONObject

/**
 * Where a sticker sits on the story: its shift from the anchor, its width relative to the story,
 * its rotation in degrees and the anchor ("gravity") it is placed against.
 */
data class WebTransform(
    val translationX: Float,
    val translationY: Float,
    val relationWidth: Float,
    val rotation: Float,
    val gravity: String?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Must read the fields in the order serializeTo writes them; floats travel as their int bits.
     */
    constructor(s: Serializer) : this(
        java.lang.Float.intBitsToFloat(s.readInt()),
        java.lang.Float.intBitsToFloat(s.readInt()),
        java.lang.Float.intBitsToFloat(s.readInt()),
        java.lang.Float.intBitsToFloat(s.readInt()),
        s.readString()
    )

    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(java.lang.Float.floatToIntBits(translationX))
        writeInt(java.lang.Float.floatToIntBits(translationY))
        writeInt(java.lang.Float.floatToIntBits(relationWidth))
        writeInt(java.lang.Float.floatToIntBits(rotation))
        writeString(gravity)
    }

    companion object {
        /**
         * Missing numbers count as 0, a missing gravity as null.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebTransform {
            return WebTransform(
                json.optDouble("translation_x", 0.0).toFloat(),
                json.optDouble("translation_y", 0.0).toFloat(),
                json.optDouble("relation_width", 0.0).toFloat(),
                json.optDouble("rotation", 0.0).toFloat(),
                json.optString("gravity", null)
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebTransform> {
            override fun createFromSerializer(s: Serializer) = WebTransform(s)
            override fun newArray(size: Int) = arrayOfNulls<WebTransform>(size)
        }
    }
}

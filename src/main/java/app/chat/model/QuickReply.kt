/*
 * Holds one quick reply as read by Gson. Only text is readable from outside, while id, type,
 * imageUrl and url serve equals, hashCode and toString.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

class QuickReply {
    /**
     * Stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    private var id : Int = 0
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("text")
    lateinit var text: String
        private set
    @SerializedName("imageUrl")
    private var imageUrl: String? = null
    @SerializedName("url")
    private var url: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickReply) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (text != other.text) return false
        if (imageUrl != other.imageUrl) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds five fields as 31 * result + hash, with 0 for null; an Int hashes to itself, so id 3
     * starts the result at 3.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QuickReply(id=$id, type=$type, text=$text, imageUrl=$imageUrl, url=$url)"
    }
}

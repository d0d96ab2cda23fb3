/*
 * Holds an operator's name, status, photo URL and gender as read by Gson; gender is private and
 * used only in equals, hashCode and toString.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

class Operator {
    @SerializedName("name")
    lateinit var name: String
        private set
    @SerializedName("status")
    var status: String? = null
        private set
    @SerializedName("photoUrl")
    var photoUrl: String? = null
        private set
    /**
     * lateinit like name, so a missing key makes equals, hashCode and toString throw.
     */
    @SerializedName("gender")
    private lateinit var gender: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Operator) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (photoUrl != other.photoUrl) return false
        if (gender != other.gender) return false
        return true
    }

    /**
     * Example: name "A", null status and photoUrl, and gender "B" give 65, then 2015, then 62465,
     * then 62465 * 31 + 66 = 1936481.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + gender.hashCode()
        return result
    }

    override fun toString(): String {
        return "Operator(name=$name, status=$status, photoUrl=$photoUrl, gender=$gender)"
    }
}

/*
 * Holds the data for an additional sign-up step (fields, sid, optional incomplete-fields model,
 * auth meta info and a force flag) and lets it pass through the Serializer stream. serializeTo
 * writes the five values in a fixed order, and CREATOR reads them back in that same order, so the
 * two must change together. equals, hashCode and toString compare, hash and print all five values
 * the way a data class would.
 */
package com.vk.auth.signup

import com.vk.auth.main.VkAuthMetaInfo
import com.vk.core.serialize.Serializer
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

class VkAdditionalSignUpData(
    val signUpFields: List<SignUpField>,
    val sid: String,
    val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
    val authMetaInfo: VkAuthMetaInfo,
    val isForceSignUp: Boolean
) : Serializer.StreamParcelableAdapter() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkAdditionalSignUpData) return false

        if (signUpFields != other.signUpFields) return false
        if (sid != other.sid) return false
        if (signUpIncompleteFieldsModel != other.signUpIncompleteFieldsModel) return false
        if (authMetaInfo != other.authMetaInfo) return false

        return isForceSignUp == other.isForceSignUp
    }

    /**
     * This is the usual 31-multiplier hash over the same five values that equals compares; a null
     * incomplete-fields model counts as 0, and isForceSignUp adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = signUpFields.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + (signUpIncompleteFieldsModel?.hashCode() ?: 0)
        result = 31 * result + authMetaInfo.hashCode()
        return 31 * result + (if (isForceSignUp) 1 else 0)
    }

    override fun toString(): String =
        "VkAdditionalSignUpData(signUpFields=" + signUpFields + ", sid=" + sid +
            ", signUpIncompleteFieldsModel=" + signUpIncompleteFieldsModel +
            ", authMetaInfo=" + authMetaInfo + ", isForceSignUp=" + isForceSignUp + ")"

    /**
     * The write order here is the read order in createFromSerializer, so adding, removing or
     * reordering a value must be mirrored there.
     */
    override fun serializeTo(s: Serializer) {
        s.writeList(signUpFields)
        s.writeString(sid)
        s.writeParcelable(signUpIncompleteFieldsModel)
        s.writeParcelable(authMetaInfo)
        s.writeBoolean(isForceSignUp)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkAdditionalSignUpData> {
            // Reads the values back in write order; a null field list or null meta info throws
            // here, a null sid becomes an empty string, and a null incomplete-fields model stays
            // null.
            override fun createFromSerializer(s: Serializer) = VkAdditionalSignUpData(
                signUpFields = s.readArrayList<SignUpField>()!!,
                sid = s.readString().orEmpty(),
                signUpIncompleteFieldsModel = s.readParcelable(SignUpIncompleteFieldsModel::class.java.classLoader),
                authMetaInfo = s.readParcelable(VkAuthMetaInfo::class.java.classLoader)!!,
                isForceSignUp = s.readBoolean()
            )

            override fun newArray(size: Int): Array<VkAdditionalSignUpData?> = arrayOfNulls(size)
        }

    }
}

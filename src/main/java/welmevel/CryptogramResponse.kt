/*
 * Gson response holding encryptedCardData as a lateinit field, so equals, hashCode and toString
 * throw UninitializedPropertyAccessException if they read it before Gson or other code has set it.
 */
package welmevel

import com.google.gson.annotations.SerializedName

class CryptogramResponse {

    @SerializedName("encryptedCardData")
    lateinit var encryptedCardData: String

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CryptogramResponse) return false

		if (encryptedCardData != other.encryptedCardData) return false

		return true
	}

	override fun hashCode(): Int {
		return encryptedCardData.hashCode()
	}

	override fun toString(): String = "WelmeVelCryptogramResponse(" + "encryptedCardData=$encryptedCardData" + ")"
}

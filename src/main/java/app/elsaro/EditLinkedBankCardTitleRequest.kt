/*
 * Gson request body pairing a linked card id with a nullable title.
 */
package app.elsaro

import com.google.gson.annotations.SerializedName

data class EditLinkedBankCardTitleRequest(@SerializedName("id") val id: String, @SerializedName("title") val title: String?)

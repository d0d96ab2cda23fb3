/*
 * Request body whose pin is serialized under the JSON key bonusCode.
 */
package garterel

import com.google.gson.annotations.SerializedName

class BonusCodeRequest(@SerializedName("bonusCode") private val pin: String)

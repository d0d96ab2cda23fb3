package error

import com.google.gson.annotations.SerializedName
import ru.quasano.money.settings_api.api.model.ErrorType

/**
 * Error payload whose fields are bound by the SerializedName names; every field is nullable, so any of them
 * may be absent from the source data.
 */
public data class ErrorInfo(

	@field:SerializedName("type")
	var type: ErrorType?,

	@field:SerializedName("retryAfter")
	var retryAfter: Int?,

	@field:SerializedName("parameterNames")
	var parameterNames: List<String>?,

	@field:SerializedName("description")
	var description: String?

) {

	// The string form is labelled "Error", not with the class name
	override fun toString(): String =
		"Error(type=$type, retryAfter=$retryAfter, parameterNames=$parameterNames, description=$description)"
}

package error

import g3.c_2
import ru.quasano.money.settings_api.api.model.ErrorType

/**
 * Error payload whose fields are bound by the c_2 names; every field is nullable, so any of them
 * may be absent from the source data.
 */
public data class ErrorInfo(

	@field:c_2("type")
	var type: ErrorType?,

	@field:c_2("retryAfter")
	var retryAfter: Int?,

	@field:c_2("parameterNames")
	var parameterNames: List<String>?,

	@field:c_2("description")
	var description: String?

) {

	// The string form is labelled "Error", not with the class name
	override fun toString(): String =
		"Error(type=$type, retryAfter=$retryAfter, parameterNames=$parameterNames, description=$description)"
}

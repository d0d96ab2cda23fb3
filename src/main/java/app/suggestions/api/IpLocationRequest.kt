package app.suggestions.api

import api.result.ModelAlias

/**
 * Запрос адреса по IP-адресу клиента; the server takes the address from the connection, so the
 * request carries no fields.
 */
@ModelAlias("suggestions/v1/ip-location")
class IpLocationRequest {

    override fun equals(other: Any?): Boolean = other is IpLocationRequest

    override fun hashCode(): Int = IpLocationRequest::class.hashCode()

    override fun toString(): String = "IpLocationRequest()"
}

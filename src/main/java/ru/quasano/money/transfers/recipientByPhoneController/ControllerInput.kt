/*
 * Controller inputs for a contacts search or a recipient lookup, each with a query and a nullable
 * contact name.
 */
package ru.quasano.money.transfers.recipientByPhoneController

sealed class ControllerInput {

    data class Contacts(
        val query: String,
        val contactName: String? = null
    ) : ControllerInput()

    data class Recipients(
        val query: String,
        val contactName: String?
    ) : ControllerInput()
}

package currency.accounts.model

import currency.account.model.RenreMexErrorEntity

/**
 * Ошибка в ответе сервера ([OpenedRenreMexResponse]), built by its deserializer from the "error" member.
 */
class OpenedRenreMexErrorResponse(val error: RenreMexErrorEntity) : OpenedRenreMexResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenedRenreMexErrorResponse) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "OpenedRenreMexErrorResponse(error=$error)"
    }
}

package currency.accounts.model

import currency.account.model.RenreMexErrorEntity

/**
 * Ошибка в ответе сервера ([SuggestedRenreMexResponse]), built by its deserializer from the "error" member.
 */
class SuggestedRenreMexErrorResponse(val error: RenreMexErrorEntity) : SuggestedRenreMexResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedRenreMexErrorResponse) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "SuggestedRenreMexErrorResponse(error=$error)"
    }
}

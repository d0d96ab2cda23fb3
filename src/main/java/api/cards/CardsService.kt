package api.cards

import app.annotations.a_2
import app.annotations.f_2
import app.annotations.o_2
import app.annotations.s_2
import app.annotations.t_2
import cards.api.CardsListResponse
import cards.api.CloseCardRequest
import cards.api.CloseCardSuccessResponse
import cards.api.HceCardSuccessResponse
import cards.api.SuspendCardRequest
import cards.api.SuspendCardSuccessResponse
import cards.model.BankBelbeTia
import cards.model.BankCardSecureCode
import api.result.Outcome
import ru.quasano.money.cards.api.model.CardFields

/**
 * Provides methods that call the cards endpoints.
 */
interface CardsService {

    /**
     * Close the card
     */
    @o_2("api/cards/v1/cards/close")
    fun closeCard(@a_2 request: CloseCardRequest): Outcome<CloseCardSuccessResponse>

    /**
     * get Host Card Emulation card
     */
    @f_2("api/cards/v1/cards/hce/{cardId}")
    fun getHceCard(@s_2("cardId", encoded = true) cardId: String): Outcome<HceCardSuccessResponse>

    /**
     * get the card's secure code
     */
    @f_2("api/cards/v1/cards/{id}/sensitive-data/secure-code")
    fun getSecureCode(@s_2("id", encoded = true) id: String): Outcome<BankCardSecureCode>

    /**
     * get the card's requisites
     */
    @f_2("api/cards/v1/cards/{id}/sensitive-data")
    fun getSensitiveData(@s_2("id", encoded = true) id: String): Outcome<BankBelbeTia>

    /**
     * get the bank cards
     */
    @f_2("api/cards/v1/cards")
    fun getCards(@t_2("id") ids: List<String>? = null, @t_2("fields") bySpecifiedFields: Array<CardFields>? = null): Outcome<CardsListResponse>

    /**
     * Suspend the card
     */
    @o_2("api/cards/v1/cards/suspend")
    fun suspendCard(@a_2 request: SuspendCardRequest): Outcome<SuspendCardSuccessResponse>
}

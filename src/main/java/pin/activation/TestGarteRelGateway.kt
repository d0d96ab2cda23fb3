/*
 * Fake gateway: after a one-second sleep it answers by pin keyword with an amount of one. Any
 * unrecognised pin counts as a bonus success.
 */
package pin.activation

import java.math.BigDecimal
import java.util.Currency
import garterel.ActivatePinEmptyResponse
import garterel.ActivatePinErrorBlocked
import garterel.ActivatePinResponse
import garterel.ActivateMoneyPinSuccessResponse
import garterel.ActivatePinSuccessBonusPoints

class TestGarteRelGateway : GarteRelGateway {
    @Throws(InterruptedException::class)
    override fun activatePin(pin: String): ActivatePinResponse {
        Thread.sleep(1000)
        val testAmount = BigDecimal.ONE

        // Of the error responses, only the blocked one can be returned here; "money" uses the RUB
        // currency.
        return when (pin) {
            "process" -> ActivatePinEmptyResponse
            "bonus" -> ActivatePinSuccessBonusPoints(testAmount)
            "error" -> ActivatePinErrorBlocked
            "money" -> ActivateMoneyPinSuccessResponse(testAmount, Currency.getInstance("RUB"))
            else -> ActivatePinSuccessBonusPoints(testAmount)
        }
    }
}

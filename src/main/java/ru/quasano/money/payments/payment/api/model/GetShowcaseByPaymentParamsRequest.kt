/*
 * Holds four string payment parameters and a process type, each bound to a JSON key identical to
 * its property name.
 */
package ru.quasano.money.payments.payment.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetShowcaseByPaymentParamsRequest(
    @JsonProperty("kbk")
    val kbk: String,
    @JsonProperty("checkingAccount")
    val checkingAccount: String,
    @JsonProperty("treasuryAccount")
    val treasuryAccount: String,
    @JsonProperty("bik")
    val bik: String,
    @JsonProperty("processType")
    val processType: ProcessType
) {

    /**
     * The wire values differ from the constant names: Jackson maps QR to Qr and
     * MULTI_STEP_SHOWCASE to MultistepShowcase.
     */
    enum class ProcessType {
        @JsonProperty("Qr")
        QR,

        @JsonProperty("MultistepShowcase")
        MULTI_STEP_SHOWCASE
    }

}

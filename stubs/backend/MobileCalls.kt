/*
 * Replacement for the mobile API calls of the mobile top-up (XML over a form POST): the phone operator that serves a
 * phone number (`get-scid-by-phone-number.xml`) and an operator's showcase, the parameters its payment carries
 * (`get-showcase.xml`). The operators are the showcases of the catalogue's mobile category (CatalogCalls).
 */
package backend

/**
 * The mobile top-up calls of [backend] over [catalog]'s mobile operators, each serving the phone codes of
 * [codes] (its showcase id to the codes).
 */
class MobileCalls(private val backend: WalletBackend, private val catalog: CatalogCalls) : Calls {

    /** The phone codes (the three digits after +7) that each operator serves, by its showcase id. */
    private val codes = mapOf(8001L to 900..929, 8002L to 930..999)

    private val operators get() = catalog.categories.first { it.id == CatalogCalls.MOBILE_CATEGORY }.showcases

    override fun register() {
        backend.on("POST", "/internal/mobile-api/get-scid-by-phone-number.xml") { call -> operatorOf(call) }
        backend.on("POST", "/internal/mobile-api/get-showcase.xml") { call -> showcase(call) }
    }

    /**
     * The operator of the phone `phone-prefix` `phone-number`: its showcase, how the phone maps onto the showcase's
     * payment parameters, and the operators to choose from; a phone code that no operator serves gets no operator.
     */
    private fun operatorOf(call: Call): Answer {
        val code = call.params["phone-prefix"]?.takeIf { it.matches(Regex("[0-9]{3}")) }?.toInt()
        if (code == null || call.params["phone-number"]?.matches(Regex("[0-9]{7}")) != true) {
            return Answer.error(400, "illegal_param_phone")
        }
        val operator = operators.firstOrNull { codes[it.scid]?.contains(code) == true }
            ?: return xml("<mart-options/>")
        return xml(
            """<mart scid="${operator.scid}"><mapping-rules>""" +
                """<mapping-rule from="phone-prefix" to="$PHONE_CODE"/>""" +
                """<mapping-rule from="phone-number" to="$PHONE_NUMBER"/>""" +
                """</mapping-rules></mart><mart-options>""" +
                operators.joinToString("") { """<mart scid="${it.scid}"/>""" } +
                "</mart-options>"
        )
    }

    /**
     * The showcase of the operator `scid`: its name, paid from the wallet, its form carrying the showcase's pattern id
     * as a static value.
     */
    private fun showcase(call: Call): Answer {
        val operator = operators.firstOrNull { it.scid.toString() == call.params["scid"] }
            ?: return Answer.error(404, "showcase_not_found")
        return xml(
            """<result code="success"/><name>${operator.title}</name><money-source>wallet</money-source>""" +
                """<xforms xmlns:xf="http://www.w3.org/2002/xforms"><xf:model><xf:instance>""" +
                """<${CatalogCalls.PATTERN}>${operator.scid}</${CatalogCalls.PATTERN}>""" +
                "</xf:instance></xf:model></xforms>"
        )
    }

    private fun xml(body: String) =
        Answer(200, """<?xml version="1.0" encoding="UTF-8"?><response>$body</response>""", "text/xml;charset=UTF-8")

    companion object {
        /** The payment parameters that carry the phone: its code and its number. */
        const val PHONE_CODE = "PROPERTY1"
        const val PHONE_NUMBER = "PROPERTY2"
    }
}

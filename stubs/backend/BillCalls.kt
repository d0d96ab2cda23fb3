/*
 * Replacement for the bill search of the money API: the form of the bill-number showcase (`showcase/948311`: the
 * bill's number, its UIN), the search of a UIN's charges (`charges/start-get-charge-by-uin`, then
 * `charges/get-charge-by-uin` with the search's id) and the showcase that takes a charge's payment parameters
 * (`showcase-info/get-by-payment-parameters`). The bills are issued to the wallet's user by the companies of the
 * catalogue's bills category (CatalogCalls), whose showcase forms pay them.
 */
package backend

import com.google.gson.Gson
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The bills that [backend] holds for its user, each payable at a company showcase of [catalog]. */
class BillCalls(private val backend: WalletBackend, private val catalog: CatalogCalls) : Calls {

    /** A bill: its number (UIN), the showcase of the company that issued it, the account there and the amount. */
    data class Bill(val uin: String, val scid: Long, val account: String, val amount: BigDecimal)

    /** A company's bank details, which its charges carry: budget code, correspondent and treasury accounts, BIK. */
    private data class Payee(val kbk: String, val checkingAccount: String, val treasuryAccount: String, val bik: String)

    /** The bank details of the bills category's companies, by their showcase id. */
    private val payees = mapOf(
        8301L to Payee("18210101000011000110", "40102810445370000059", "03100643000000018500", "004525988"),
        8302L to Payee("18210101000011000220", "40102810545370000003", "03100643000000017300", "004525987")
    )

    /** The bills issued to the user. */
    val bills = listOf(Bill("32227009220000345671", 8301L, "4455667788", BigDecimal("1200.00")))

    /** The charge searches started, each search's id to the UINs it looks for. */
    private val searches = ConcurrentHashMap<String, List<String>>()

    /** The UINs of the bills that each charge search answered, in the order of the answers. */
    val found = CopyOnWriteArrayList<List<String>>()

    override fun register() {
        backend.on("GET", "/api/showcase/$UIN_SHOWCASE") { uinForm() }
        backend.on("POST", "/api/charges/start-get-charge-by-uin") { call -> startSearch(call) }
        backend.on("POST", "/api/charges/get-charge-by-uin") { call -> charges(call) }
        backend.on("POST", "/api/showcase-info/get-by-payment-parameters") { call -> showcaseOf(call) }
    }

    /** The bill-number showcase's form (300): the bill's number, 20 to 25 digits, and the continue button. */
    private fun uinForm() = Answer(
        300,
        gson.toJson(
            mapOf(
                "title" to "Bill by its number",
                "form" to listOf(
                    mapOf(
                        "type" to "text", "name" to UIN, "label" to "Bill number (UIN)", "pattern" to "[0-9]{20,25}",
                        "minlength" to 20, "maxlength" to 25, "keyboard_suggest" to "number"
                    ),
                    mapOf("type" to "submit", "label" to "Continue")
                ),
                "hidden_fields" to mapOf(CatalogCalls.PATTERN to UIN_SHOWCASE.toString()),
                "money_source" to listOf("wallet")
            )
        ),
        headers = mapOf("Location" to "${backend.url}/api/showcase/$UIN_SHOWCASE")
    )

    /** Starts the search of the charges of the `uin` numbers of the request: the search's id. */
    private fun startSearch(call: Call): Answer {
        val uins = call.json.getAsJsonArray("uin")?.map { it.asString }?.filter { it.isNotBlank() }
        if (uins.isNullOrEmpty()) return Answer.error(400, "illegal_param_uin")
        val id = UUID.randomUUID().toString()
        searches[id] = uins
        return Answer.json(mapOf("requestId" to id))
    }

    /**
     * The charges that the search `requestId` found: each unpaid bill of its numbers with the payment parameters of
     * its company (bank details, the bill's number, the account and the amount), none for a number of no bill; an
     * unknown search is refused.
     */
    private fun charges(call: Call): Answer {
        val uins = call.json.get("requestId")?.asString?.let { searches[it] }
            ?: return Answer.error(400, "illegal_param_requestId")
        val unpaid = bills.filter { it.uin in uins && !paid(it) }
        found += unpaid.map { it.uin }
        val charges = unpaid.map { bill ->
            val payee = payees.getValue(bill.scid)
            mapOf(
                "paymentParams" to mapOf(
                    "paymentKbk" to payee.kbk, "BankCorAccount" to payee.checkingAccount,
                    "CustAccount" to payee.treasuryAccount, "BankBIK" to payee.bik, UIN to bill.uin,
                    CatalogCalls.ACCOUNT to bill.account, CatalogCalls.SUM to bill.amount.toPlainString()
                )
            )
        }
        return Answer.json(mapOf("charges" to charges))
    }

    /** Whether a payment of the catalogue paid [bill]: one to its company's showcase for its account and amount. */
    private fun paid(bill: Bill) = backend.wallet.operations.any { operation ->
        catalog.parametersOf(operation.id)?.let {
            it[CatalogCalls.PATTERN] == bill.scid.toString() && it[CatalogCalls.ACCOUNT] == bill.account &&
                it[CatalogCalls.SUM]?.toBigDecimalOrNull()?.compareTo(bill.amount) == 0
        } == true
    }

    /** The company showcase whose bank details the request names, or 404 when no company has them. */
    private fun showcaseOf(call: Call): Answer {
        val json = call.json
        val asked = Payee(
            json.get("kbk")?.asString.orEmpty(), json.get("checkingAccount")?.asString.orEmpty(),
            json.get("treasuryAccount")?.asString.orEmpty(), json.get("bik")?.asString.orEmpty()
        )
        val scid = payees.entries.firstOrNull { it.value == asked }?.key
            ?.takeIf { id -> catalog.categories.any { category -> category.showcases.any { it.scid == id } } }
            ?: return Answer.error(404, "showcase_not_found")
        return Answer.json(mapOf("scid" to scid.toString(), "shopId" to scid.toString(), "shopArticleId" to scid.toString()))
    }

    companion object {
        /** The showcase that finds a bill by its number. */
        const val UIN_SHOWCASE = 948311L

        /** The payment parameter of a bill's number. */
        const val UIN = "SupplierBillID"

        private val gson = Gson()
    }
}

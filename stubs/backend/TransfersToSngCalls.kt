/*
 * Stands in for the content server's page of transfers abroad (`api/content/v1/page-model`, page `TransfersToSngV1`,
 * which [PersonifyCalls]' handler of that path hands on here) and for the card systems that the transfers to a card
 * abroad keep to: the countries whose bank cards the wallet sends money to, each with its card system's numbers.
 */
package backend

/**
 * The countries of [backend]'s transfers abroad, in the order the page lists them. It adds no path of its own: its page
 * is answered on the content server's path, and [TransferCalls] asks [takes] of a card recipient named with its system.
 */
class TransfersToSngCalls(private val backend: WalletBackend) : Calls {

    /** A card [system] as the page and the transfers name it, its [country], and the first digits of its cards. */
    data class Country(val system: String, val country: String, val prefixes: List<String>)

    val countries = listOf(
        Country("Elcart", "Kyrgyzstan", listOf("9417")),
        Country("Kortimilli", "Tajikistan", listOf("505827", "626238")),
    )

    override fun register() = Unit

    /** The page `TransfersToSngV1`: each country's card system, its title and the country; each transfer keeps to it. */
    fun page(): Answer = Answer.json(mapOf("items" to countries.map {
        mapOf("type" to it.system, "title" to it.system, "subtitle" to it.country, "useWithCardProvider" to true)
    }))

    /** Whether the card of [number] belongs to the card [system] of a country here. */
    fun takes(system: String, number: String): Boolean =
        countries.firstOrNull { it.system == system }?.prefixes?.any(number::startsWith) == true
}

package network.converter

/**
 * Hosts an [ApiClient] builds request URLs from. Read on every request, so an implementation may
 * switch hosts at run time.
 */
interface ApiEnvironment {

    /**
     * Root of the site, for example "https://site.example".
     */
    val money: String

    /**
     * Root of the API methods that most requests are sent to.
     */
    val moneyApi: String
}

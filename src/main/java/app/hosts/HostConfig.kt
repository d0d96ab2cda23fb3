/*
 * Contract exposing host name strings for API, web, money and payment endpoints.
 */
package app.hosts

interface HostConfig {
    val apiHost: String
    val webHost: String
    val money: String
    val moneyApi: String
    val paymentApi: String
}

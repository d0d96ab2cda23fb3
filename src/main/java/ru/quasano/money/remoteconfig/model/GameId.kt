/*
 * Enumerates games by string id; path is mutable state held on each constant.
 */
package ru.quasano.money.remoteconfig.model

enum class GameId(val id: String, var path: String? = null) {
    MEMORIA("memoria"),
    MONEY_LANDIA("moneylandia"),
    CYBERPUNK("cyberpunk"),
    YOOVILLAGE("yoovillage")
}

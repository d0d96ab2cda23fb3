/*
 * Maps each supported city to its numeric id: Moscow 1, Saint Petersburg 2.
 */
package ru.quasano.money.zenlaro

enum class ZenlaroCity(val cityId: Int) {
    MOSCOW(cityId = 1),
    SAINT_PETERSBURG(cityId = 2)
}

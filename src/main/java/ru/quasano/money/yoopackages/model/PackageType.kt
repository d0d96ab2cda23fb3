package ru.quasano.money.yoopackages.model

import g3.c_2

/**
 * All available package types
 */
enum class PackageType {

    /**
     * A multi currency card package
     */
    @c_2("MultiCurrencyCard")
    MULTI_CURRENCY_CARD,

    /**
     * An auto package
     */
    @c_2("Auto")
    AUTO

}

package ru.quasano.money.yoopackages.model

import g3.c_2

/**
 * Type of an activation scenario for package
 */
enum class PackageActivationType {

    /**
     * External activation details scenario.
     */
    @c_2("External")
    EXTERNAL,

    /**
     * Activation details scenario,
     * requesting to make a payment related to that package.
     */
    @c_2("Payment")
    PAYMENT

}

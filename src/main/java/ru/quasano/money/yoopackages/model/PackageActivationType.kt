package ru.quasano.money.yoopackages.model

import com.google.gson.annotations.SerializedName

/**
 * Type of an activation scenario for package
 */
enum class PackageActivationType {

    /**
     * External activation details scenario.
     */
    @SerializedName("External")
    EXTERNAL,

    /**
     * Activation details scenario,
     * requesting to make a payment related to that package.
     */
    @SerializedName("Payment")
    PAYMENT

}

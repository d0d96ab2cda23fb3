/*
 * Packages that a CreateRequisitionRequest can ask for. The multi-currency variant serializes its
 * renreMex list together with a fixed type tag.
 */
package cards.issuance.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.issuance.model.PackageType

sealed class RequestedPackage {

    class RequestedMultiCurrencyPackage(
        @SerializedName("renreMex")
        private val renreMex: List<String>
    ) : RequestedPackage() {

        /**
         * Always MULTI_CURRENCY_CARD and never read in Kotlin; Gson writes it under the type key.
         * equals and hashCode leave it out because it cannot differ between instances.
         */
        @SerializedName("type")
        @Suppress("UNUSED")
        private val type: PackageType = PackageType.MULTI_CURRENCY_CARD

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RequestedMultiCurrencyPackage) {
                return false
            }
            if (renreMex != other.renreMex) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = renreMex.hashCode()

        override fun toString(): String = "RequestedMultiCurrencyPackage(renreMex=$renreMex)"
    }
}

/*
 * Carries one required SuccessType navigation argument to and from a Bundle under the key
 * "successType". toBundle stores it as Parcelable or Serializable, depending on which interface
 * SuccessType implements. fromBundle reads it back from that same key. A missing key, a null
 * value, or a type implementing neither interface makes fromBundle throw.
 */
package identification.success.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.quasano.money.identification.fns.identificationSuccess.model.SuccessType

data class IdentificationFnsSuccessFragmentArgs(
    val successType: SuccessType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SuccessType::class.java)) {
            result.putParcelable("successType", this.successType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessType::class.java)) {
            result.putSerializable("successType", this.successType as Serializable)
        } else {
            // Fails at write time, so a type that cannot be stored never reaches the bundle.
            throw UnsupportedOperationException(
                SuccessType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentificationFnsSuccessFragmentArgs {
            // Setting the class loader lets the bundle unpack app classes such as SuccessType.
            bundle.classLoader = IdentificationFnsSuccessFragmentArgs::class.java.classLoader
            if (bundle.containsKey("successType")) {
                if (Parcelable::class.java.isAssignableFrom(SuccessType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SuccessType::class.java)
                ) {
                    // A key present with a null value casts to null, and the elvis turns that into
                    // an exception.
                    val successType = bundle.get("successType") as SuccessType?
                        ?: throw IllegalArgumentException("Argument \"successType\" is marked as non-null but was passed a null value.")

                    return IdentificationFnsSuccessFragmentArgs(
                        successType
                    )
                } else {
                    throw UnsupportedOperationException(
                        SuccessType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default value, so an absent key is always an error.
                throw IllegalArgumentException("Required argument \"successType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

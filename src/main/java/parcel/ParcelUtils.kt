package parcel

import android.os.Parcel
import kotlin.jvm.internal.Intrinsics

object ParcelUtils {

    // A null parcel is reported under the given parameter name.
    @JvmStatic
    fun readNonNullString(parcel: Parcel?, name: String): String {
        // Throws before any read when the parcel is null; a null string read from the parcel still
        // throws.
        Intrinsics.checkNotNullParameter(parcel, name)
        return parcel!!.readString()!!;
    }
}

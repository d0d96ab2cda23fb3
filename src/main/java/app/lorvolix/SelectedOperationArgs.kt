/*
 * Reads and writes the selected operation under a fixed key of the wrapped Bundle. Reading gives
 * null when the key is missing or holds another Parcelable type.
 */
package app.lorvolix

import android.os.Bundle
import android.os.Parcelable
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity

class SelectedOperationArgs(bundle: Bundle) {
    val bundle: Bundle = bundle

    var selectedOperation: OperationShortEntity?
        get() = bundle.getParcelable<Parcelable>("selectedOperation") as? OperationShortEntity
        set(value) = bundle.putParcelable("selectedOperation", value)
}

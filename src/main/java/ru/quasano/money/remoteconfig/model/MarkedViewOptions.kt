/*
 * Options for one marked view: an optional view id, a version id and optional tooltip text, read
 * from same-named keys.
 */
package ru.quasano.money.remoteconfig.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkedViewOptions(
    @SerializedName("viewId")
    val viewId: SelectedViewId?,
    @SerializedName("versionId")
    val versionId: String,
    @SerializedName("tooltipText")
    val tooltipText: String?
) : Parcelable

package ru.evtatia.sdk.gui.widgetV2.dialog

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Behavior of the sheet shown by this fragment. Valid only while the fragment has its dialog, that
 * is from onCreateDialog until it is destroyed; otherwise the cast fails.
 */
val YmBaseBottomSheetDialogFragment.bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    get() = (requireDialog() as BottomSheetDialog).behavior

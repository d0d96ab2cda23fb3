/*
 * An image button that implements Checkable. Its checked flag adds state_checked to the drawable
 * state, so selectors can react to it. The flag survives view recreation through a saved-state
 * parcel. Saving wraps the superclass state together with the flag. Restoring unwraps it, and
 * falls back to the superclass for any other state object.
 */
package com.vk.core.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

class VkCheckableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {
    private var checked: Boolean = false

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (checked) {
            // Extra space is reserved for CHECKED_STATE, so mergeDrawableStates has room to append
            // it.
            val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE.size)
            View.mergeDrawableStates(drawableState, CHECKED_STATE)
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is CustomState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Only the field is set here, not setChecked, so no drawable refresh is requested.
        checked = state.isChecked2()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return CustomState(super.onSaveInstanceState()).apply {
            setChecked2(isChecked)
        }
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing, which avoids a needless drawable refresh.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    private class CustomState : View.BaseSavedState {
        private var checked: Boolean = false

        constructor(parcelable: Parcelable?) : super(parcelable)

        constructor(parcel: Parcel) : super(parcel) {
            // The flag is read after the superclass fields, in the same order writeToParcel writes
            // them, and is stored as 1 or 0.
            checked = parcel.readInt() != 0
        }

        fun setChecked2(checked: Boolean) {
            this.checked = checked
        }

        fun isChecked2() = checked

        override fun writeToParcel(dst: Parcel, flags: Int) {
            super.writeToParcel(dst, flags)
            dst.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomState> = object : Parcelable.Creator<CustomState> {
                override fun createFromParcel(source: Parcel) = CustomState(source)

                override fun newArray(size: Int) = arrayOfNulls<CustomState>(size)
            }
        }
    }

    companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}

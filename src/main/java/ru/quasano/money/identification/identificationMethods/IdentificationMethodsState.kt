package ru.quasano.money.identification.identificationMethods

import android.os.Bundle

import androidx.core.os.bundleOf

import identification.methods.MethodItemView

/**
 * This wraps the bundle saved by the fragment, so every setter writes straight into the saved
 * state. getValue and setTitle use the nationality key. setValue and getLink use the region key.
 * isEnabled and setChecked use the force-Sber ID flag.
 */
internal class IdentificationMethodsState(val bundle: Bundle) : MethodItemView{

    override fun getValue() = bundle.getString(KEY_NATIONALITY_CODE)

    override fun setValue(value: String?) {
        bundle.putString(KEY_REGION_CODE, value)
    }

    /**
     * Defaults to false when the flag was never set.
     */
    override fun isEnabled() = bundle.getBoolean(FORCE_SBER_ID, false)

    override fun setChecked(value: Boolean) {
        bundle.putBoolean(FORCE_SBER_ID, value)
    }

    override fun setTitle(value: String?) {
        bundle.putString(KEY_NATIONALITY_CODE, value)
    }

    override fun getLink() = bundle.getString(KEY_REGION_CODE)

    class IdentificationMethodsStateFactory internal constructor() {
        fun create(nationality: String? = null, region: String? = null): IdentificationMethodsState {
            // The force flag is left out here, so a new state reports isEnabled() as false.
            return IdentificationMethodsState(bundleOf(KEY_NATIONALITY_CODE to nationality, KEY_REGION_CODE to region))
        }
    }

    companion object {
        @JvmField
        val factory = IdentificationMethodsStateFactory()
        private const val KEY_NATIONALITY_CODE = "key_nationality_code"
        private const val KEY_REGION_CODE = "key_region_code"
        private const val FORCE_SBER_ID = "key_force_zaltafen_identification"
    }
}

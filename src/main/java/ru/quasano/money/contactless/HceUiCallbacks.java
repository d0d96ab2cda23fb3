package ru.quasano.money.contactless;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylatix.mcbp.utils.returncodes.HceErrorCode;

/**
 * Callbacks for Hce service UI.
 */
interface HceUiCallbacks {

    /**
     * Show code input layout.
     */
    void showEnterAppCode();

    /**
     * Show success message for transaction completed.
     *
     * @param card4f  card id
     * @param message message to show
     */
    void showSuccess(@Nullable String card4f, @Nullable String message);

    /**
     * Show error message for transaction failed.
     *
     * @param error   error
     * @param message message to show
     */
    void showError(@NonNull HceErrorCode error, @Nullable String message);

    /**
     * Get stored PIN code for card.
     *
     * @param card4f card id.
     * @return PIN code.
     */
    @Nullable
    byte[] getPin(@Nullable String card4f);

    /**
     * Return status of CVM performing.
     *
     * @return CVM performed state.
     */
    boolean isCvmPerformed();
}

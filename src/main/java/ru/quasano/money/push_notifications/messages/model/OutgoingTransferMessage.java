/*
 * Gson data object for an outgoing transfer push message that adds the pan_fragment value to the
 * inherited TransferMessage fields and includes it in equality, hashing and the debug string.
 */
package ru.quasano.money.push_notifications.messages.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Передача перевода.
 * <p><b>Объект передачи данных</b></p>
 */
public class OutgoingTransferMessage extends TransferMessage {
    @SerializedName("pan_fragment")
    public String panFragment;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() exactly means an instance never equals a subclass instance, even
        // when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OutgoingTransferMessage that = (OutgoingTransferMessage) o;
        return Objects.equals(panFragment, that.panFragment);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same 31-multiplier fold as the parent, so equal objects hash equally; with
        // panFragment null the result is 31 times super.hashCode(), e.g. 31 for a parent hash of
        // 1.
        result = 31 * result + (panFragment != null ? panFragment.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "OutgoingTransferMessage{" +
                "account='" + account + '\'' +
                ", operationId='" + operationId + '\'' +
                ", amount=" + amount +
                ", currency=" + currency +
                ", status=" + status +
                ", panFragment='" + panFragment + '\'' +
                '}';
    }
}

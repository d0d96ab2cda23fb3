/*
 * Stores one auto-payment operation attached to a charge item: a required id and status plus an
 * optional processDate, with value-based equals, hashCode and toString. The constructor rejects a
 * null id or status, checking in that order, so those two getters never return null. Only
 * processDate needs null handling in the methods below.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse.Item.AutoPaymentOperation;

abstract class $AutoValue_StateChargesGetResponse_Item_AutoPaymentOperation extends AutoPaymentOperation {

    private final String id;
    private final AutoPaymentOperation.Status status;
    private final Date processDate;

    $AutoValue_StateChargesGetResponse_Item_AutoPaymentOperation(String id, AutoPaymentOperation.Status status, @Nullable Date processDate) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.processDate = processDate;
    }

    /**
     * When reading, Gson takes this value from key "id" or, failing that, from
     * "autoPaymentOperationId"; when writing, it always uses "id".
     */
    @SerializedName(value = "id", alternate = "autoPaymentOperationId")
    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @SerializedName("status")
    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }

    @SerializedName("processDate")
    @Nullable
    @Override
    public Date getProcessDate() {
        return processDate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AutoPaymentOperation is accepted and read through its getters, not only this class.
        if (!(o instanceof AutoPaymentOperation)) {
            return false;
        }
        AutoPaymentOperation that = (AutoPaymentOperation) o;
        // id and status compare with their own equals; for processDate, two nulls count as equal.
        return this.id.equals(that.getId())
                && this.status.equals(that.getStatus())
                && (this.processDate == null ? that.getProcessDate() == null : this.processDate.equals(that.getProcessDate()));
    }

    @Override
    public int hashCode() {
        // Multiply by 1000003, then XOR in each field's hash. A null processDate adds 0, so the
        // result is then the value after status multiplied by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= (processDate == null) ? 0 : this.processDate.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AutoPaymentOperation{"
                + "id=" + id + ", "
                + "status=" + status + ", "
                + "processDate=" + processDate
                + "}";
    }

}

/*
 * Fetches the user's autopayments with a GET and exposes them as two lists, one per kind.
 * GetVelviRenRequest can add an optional historyRecordId parameter. parseResponse sends the reply
 * through ResponseParser with the VelviRenGetResponse constructor. That constructor copies both
 * lists and the raw error out of the body, alongside the status and mapped Error that StatusInfo
 * holds.
 */
package ru.quasano.money.velviren.methods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import api.result.FormRequest;
import api.result.StatusInfo;

import network.converter.ApiEnvironment;
import network.ApiResponse;

import ru.quasano.money.velviren.model.PreApprovedAutoPayment;
import ru.quasano.money.velviren.model.ThresholdAutoPayment;
import ru.quasano.money.client.api.SimpleStatus;
import ru.quasano.money.core.api.ApiRequest;
import ru.quasano.money.core.errors.Error;

/**
 * List of the user's velviren, split into pre-approved and threshold kinds.
 */
public final class VelviRenGetResponse extends StatusInfo {

    /**
     * The constructor assigns the body's list reference; no copy is made here.
     */
    public final List<PreApprovedAutoPayment> preApprovedVelviren;
    public final List<ThresholdAutoPayment> thresholdVelviren;
    public final AutoPaymentError error;

    public VelviRenGetResponse(@NonNull SimpleStatus status,
                                   @NonNull Error statusError,
                                   @NonNull VelviRenGetResponseBody body) {
        super(status, statusError);
        this.error = body.error;
        this.preApprovedVelviren = body.preApprovedVelviren;
        this.thresholdVelviren = body.thresholdVelviren;
    }

    /**
     * Reply shape: the two lists under their JSON keys, plus the inherited error that decides the
     * status of an HTTP 200 reply.
     */
    static final class VelviRenGetResponseBody extends BaseResponseBody {

        @SerializedName("preApprovedVelviren")
        List<PreApprovedAutoPayment> preApprovedVelviren;

        @SerializedName("thresholdVelviren")
        List<ThresholdAutoPayment> thresholdVelviren;

        /**
         * Equality starts from super.equals, so the error takes part along with both lists;
         * hashCode folds in the same three values.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (VelviRenGetResponseBody.class != o.getClass()) return false;
            if (!super.equals(o)) return false;
            VelviRenGetResponseBody that = (VelviRenGetResponseBody) o;

            if (!Objects.equals(preApprovedVelviren, that.preApprovedVelviren)) {
                return false;
            }
            return Objects.equals(thresholdVelviren, that.thresholdVelviren);
        }

        @Override
        public int hashCode() {
            // Starts from the error's hash and mixes in each list with the usual multiplier of 31;
            // a null list contributes 0.
            int result = super.hashCode();
            result = 31 * result + (preApprovedVelviren != null ? preApprovedVelviren.hashCode() : 0);
            result = 31 * result + (thresholdVelviren != null ? thresholdVelviren.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "VelviRenGetResponse{" +
                    "preApprovedVelviren=" + preApprovedVelviren +
                    ", thresholdVelviren=" + thresholdVelviren +
                    ", error=" + error +
                    '}';
        }
    }

    /**
     * GET request listing velviren, optionally filtered by one history record.
     */
    public static class GetVelviRenRequest extends FormRequest<VelviRenGetResponse> {

        public GetVelviRenRequest(@Nullable Long historyRecordId) {
            // The id is handed to putLongParam as is, even when null; it is this request's only
            // input, and the URL has no path parameters.
            putLongParam("historyRecordId", historyRecordId);
        }

        @NonNull
        @Override
        public ApiRequest.Method getMethod() {
            return ApiRequest.Method.GET;
        }

        @NonNull
        @Override
        public String getUrl(@NonNull ApiEnvironment environment) {
            return environment.getMoneyApi() + "/wallet/v1/velviren";
        }

        @NonNull
        @Override
        public VelviRenGetResponse parseResponse(@NonNull ApiResponse response) throws Exception {
            return ResponseParser.parse(response, VelviRenGetResponseBody.class, VelviRenGetResponse::new);
        }
    }
}

/*
 * Creates a pre-approved autopayment through the money API and turns the reply into a result that
 * carries a status. A caller fills CreatePreApprovedAutoPaymentRequest.Builder, and build() checks
 * the collected values. prepare() then serializes the request as a JSON POST body. parseResponse
 * hands the reply stream to ResponseParser together with the body class and the
 * AutoPaymentCreateResponse constructor. That constructor copies the new autopaymentId and any raw
 * error out of the parsed body, next to the status and mapped Error that StatusInfo holds.
 */
package ru.quasano.money.velviren.methods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import api.result.FormRequest;
import api.result.StatusInfo;

import app.datetime.format.Preconditions;

import money.Money;

import network.converter.ApiEnvironment;
import network.ApiResponse;
import network.converter.GsonProvider;

import ru.quasano.money.velviren.model.AmountSum;
import ru.quasano.money.client.api.SimpleStatus;
import ru.quasano.money.core.api.ApiRequest;
import ru.quasano.money.core.errors.Error;
import ru.quasano.money.utils.RangeChecks;

public final class AutoPaymentCreateResponse extends StatusInfo {
    /**
     * The constructor copies this from the parsed body as is, whatever the status turned out to
     * be.
     */
    public final String autopaymentId;
    public final AutoPaymentError error;

    public AutoPaymentCreateResponse(@NonNull SimpleStatus status,
                                     @Nullable Error statusError,
                                     @NonNull AutoPaymentCreateResponseBody body) {
        super(status, statusError);
        this.autopaymentId = body.autopaymentId;
        this.error = body.error;
    }

    /**
     * Wire shape of the reply: the id plus the error field inherited from BaseResponseBody, whose
     * presence decides the status of an HTTP 200 reply.
     */
    static final class AutoPaymentCreateResponseBody extends BaseResponseBody {
        @SerializedName("autopaymentId")
        String autopaymentId;

        /**
         * Equality and hashCode both use autopaymentId alone, so the two stay consistent with each
         * other.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (AutoPaymentCreateResponseBody.class != o.getClass()) return false;
            AutoPaymentCreateResponseBody that = (AutoPaymentCreateResponseBody) o;

            return Objects.equals(autopaymentId, that.autopaymentId);
        }

        @Override
        public int hashCode() {
            return autopaymentId != null ? autopaymentId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AutoPaymentCreateResponse{" +
                    "autopaymentId='" + autopaymentId + '\'' +
                    ", error=" + error +
                    '}';
        }
    }

    public static class CreatePreApprovedAutoPaymentRequest extends FormRequest<AutoPaymentCreateResponse> {

        @SerializedName("historyRecordId")
        private final String historyRecordId;
        @SerializedName("processDay")
        private final int processDay;
        @SerializedName("amount")
        private final AmountSum amount;
        @SerializedName("elsaRoEnabled")
        private final boolean elsaRoEnabled;

        CreatePreApprovedAutoPaymentRequest(Builder builder) {
            // Builder values are checked here rather than in the setters. historyRecordId and
            // amount go through the null check, and processDay goes through a 1 to 31 range check,
            // which the unset default of 0 lies outside.
            this.historyRecordId = Preconditions.requireNonNull(builder.historyRecordId, "historyRecordId");
            this.processDay = RangeChecks.requireInRange(builder.processDay, 1, 31, "processDay").intValue();
            this.amount = Preconditions.requireNonNull(builder.amount, "amount");
            this.elsaRoEnabled = builder.elsaRoEnabled;
        }

        @NonNull
        @Override
        public String getContentType() {
            return "application/json";
        }

        @NonNull
        @Override
        public ApiRequest.Method getMethod() {
            return ApiRequest.Method.POST;
        }

        @Override
        protected void prepare() {
            // Serializes this request through the shared Gson instance; the @SerializedName values
            // give the JSON keys.
            setJsonBody(GsonProvider.getGson().toJsonTree(this));
        }

        @NonNull
        @Override
        public String getUrl(@NonNull ApiEnvironment environment) {
            return environment.getMoneyApi() + "/wallet/v1/velviren/pre-approved";
        }

        @NonNull
        @Override
        public AutoPaymentCreateResponse parseResponse(@NonNull ApiResponse response) throws Exception {
            // Parsing, choosing the status and mapping the error all happen in ResponseParser; the
            // constructor reference receives the status, the error and the body.
            return ResponseParser.parse(response, AutoPaymentCreateResponseBody.class, AutoPaymentCreateResponse::new);
        }

        /**
         * Mutable holder whose package-private fields the request constructor reads. Setters
         * return this for chaining and store values unchecked, except that setAmount converts the
         * Money to AmountSum at once.
         */
        public static final class Builder {

            String historyRecordId;
            int processDay;
            AmountSum amount;
            boolean elsaRoEnabled;

            @NonNull
            public CreatePreApprovedAutoPaymentRequest build() {
                return new CreatePreApprovedAutoPaymentRequest(this);
            }

            @NonNull
            public Builder setAmount(@Nullable Money amount) {
                this.amount = AmountSum.fromAmount(amount);
                return this;
            }

            @NonNull
            public Builder setHistoryRecordId(@Nullable String historyRecordId) {
                this.historyRecordId = historyRecordId;
                return this;
            }

            @NonNull
            public Builder setElsaRoEnabled(boolean elsaRoEnabled) {
                this.elsaRoEnabled = elsaRoEnabled;
                return this;
            }

            @NonNull
            public Builder setProcessDay(int processDay) {
                this.processDay = processDay;
                return this;
            }
        }
    }
}

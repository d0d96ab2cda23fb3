/*
 * Updates an existing pre-approved autopayment with a JSON POST whose URL path carries the
 * autopayment id. A caller fills UpdateAutoPaymentRequest.Builder, and build() checks the values.
 * prepare() turns the request into the JSON body. parseResponse hands the reply to ResponseParser
 * along with the UpdateAutoPaymentResponse constructor, which keeps the status, the mapped Error
 * and the body's raw error.
 */
package ru.quasano.money.velviren.methods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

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

public class UpdateAutoPaymentResponse extends StatusInfo {

    public final AutoPaymentError error;

    public UpdateAutoPaymentResponse(@NonNull SimpleStatus status,
                                     @Nullable Error statusError,
                                     @NonNull UpdateAutoPaymentResponseBody body) {
        super(status, statusError);
        this.error = body.error;
    }

    /**
     * Has no extra fields: an update reply is read only for the inherited error, which decides its
     * status.
     */
    static final class UpdateAutoPaymentResponseBody extends BaseResponseBody {

    }

    public static class UpdateAutoPaymentRequest extends FormRequest<UpdateAutoPaymentResponse>  {

        private final String autopaymentId;
        @SerializedName("processDay")
        private final int processDay;
        @SerializedName("amount")
        private final AmountSum amount;
        @SerializedName("elsaRoEnabled")
        private final boolean elsaRoEnabled;

        UpdateAutoPaymentRequest(Builder builder) {
            // Same checks as the create request. The id and the amount go through the null check,
            // and processDay goes through a 1 to 31 range check, so a Builder left at its default
            // of 0 does not fall within the range.
            this.autopaymentId = Preconditions.requireNonNull(builder.autopaymentId, "autopaymentId");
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
            // The update goes out as a POST to the /update path rather than with a different HTTP
            // method.
            return ApiRequest.Method.POST;
        }

        @Override
        protected void prepare() {
            // Gson writes this object's annotated fields under their @SerializedName keys.
            setJsonBody(GsonProvider.getGson().toJsonTree(this));
        }

        @NonNull
        @Override
        public String getUrl(@NonNull ApiEnvironment environment) {
            // For example, id 42 gives "/wallet/v1/velviren/pre-approved/42/update".
            return environment.getMoneyApi() + "/wallet/v1/velviren/pre-approved/" + autopaymentId + "/update";
        }

        @NonNull
        @Override
        public UpdateAutoPaymentResponse parseResponse(@NonNull ApiResponse response)
                throws Exception {
            return ResponseParser.parse(response, UpdateAutoPaymentResponseBody.class, UpdateAutoPaymentResponse::new);
        }

        /**
         * Holds values without checks until build(). setAmount converts the Money to AmountSum
         * immediately, and elsaRoEnabled stays false if its setter is never called.
         */
        public static final class Builder {

            String autopaymentId;
            int processDay;
            AmountSum amount;
            boolean elsaRoEnabled;

            @NonNull
            public UpdateAutoPaymentRequest build() {
                return new UpdateAutoPaymentRequest(this);
            }

            @NonNull
            public Builder setAmount(@NonNull Money amount) {
                this.amount = AmountSum.fromAmount(amount);
                return this;
            }

            @NonNull
            public Builder setAutopaymentId(@NonNull String autopaymentId) {
                this.autopaymentId = autopaymentId;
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

/*
 * Models the reply to a get-charges call as three optional parts: a list of charge items, a
 * partial result that itself carries items, and an error with a type and a retryAfter value. Each
 * nested type pairs abstract getters, bound to JSON keys by SerializedName, with a static
 * typeAdapter that hands Gson a reader and writer, so Gson can build the whole tree once these
 * adapters are registered. The response is assembled through ResponseBuilder, and items through
 * ItemBuilder or toBuilder. Items also derive payment parameters patched with the configured
 * pattern id, and a display name.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.quasano.sdk.fines.YooFinesSDK;
import ru.quasano.sdk.fines.data.network.history.model.Amount;

@AutoValue
public abstract class StateChargesGetResponse {

    /**
     * Returns a fresh builder with every part unset; calling build right away passes null for
     * items, result and error.
     */
    public static ResponseBuilder builder() {
        return new StateChargesGetResponseValue.ResponseBuilderImpl();
    }

    public static TypeAdapter<StateChargesGetResponse> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_StateChargesGetResponse.GsonTypeAdapter(gson);
    }

    /**
     * Items, result and error are each nullable and independent, and nothing here enforces that
     * exactly one of them is present, so callers check every one.
     */
    @Nullable
    @SerializedName("items")
    public abstract List<Item> getItems();

    @Nullable
    @SerializedName("result")
    public abstract PartialResult getResult();

    @Nullable
    @SerializedName("error")
    public abstract ResponseError getError();

    /**
     * One charge read from JSON: identifiers, amount, dates, offense details, discounts and an
     * optional auto-payment operation. Getters marked NonNull are required; the rest may return
     * null.
     */
    @AutoValue
    public abstract static class Item implements Serializable {

        public static TypeAdapter<Item> typeAdapter(@NonNull final Gson gson) {
            return new AutoValue_StateChargesGetResponse_Item.GsonTypeAdapter(gson);
        }

        public static ItemBuilder builder() {
            return new $AutoValue_StateChargesGetResponse_Item.Builder();
        }

        @NonNull
        @SerializedName("supplierBillId")
        public abstract String getSupplierBillId();

        @NonNull
        @SerializedName("paymentParams")
        public abstract HashMap<String, String> getPaymentParams();

        @NonNull
        @SerializedName("description")
        public abstract String getDescription();

        @NonNull
        @SerializedName("amount")
        public abstract Amount getAmount();

        @NonNull
        @SerializedName("type")
        public abstract String getType();

        @Nullable
        @SerializedName("vehicleRegCertificate")
        public abstract String getVehicleRegCertificate();

        @Nullable
        @SerializedName("chargeDate")
        public abstract Date getChargeDate();

        @Nullable
        @SerializedName("dueDate")
        public abstract Date getDueDate();

        @Nullable
        @SerializedName("driverLicense")
        public abstract String getDriverLicense();

        @SerializedName("hasDetails")
        public abstract boolean hasDetails();

        @SerializedName("hasPhoto")
        public abstract boolean hasPhoto();

        @Nullable
        @SerializedName("location")
        public abstract String getLocation();

        @Nullable
        @SerializedName("articleCode")
        public abstract String getArticleCode();

        @Nullable
        @SerializedName("offenseName")
        public abstract String getOffenseName();

        @Nullable
        @SerializedName("offensePlace")
        public abstract String getOffensePlace();

        @Nullable
        @SerializedName("offenseDate")
        public abstract Date getOffenseDate();

        @Nullable
        @SerializedName("discounts")
        public abstract List<Discount> getDiscounts();

        @Nullable
        @SerializedName("payerName")
        public abstract String getPayerName();

        @Nullable
        @SerializedName("koapDescription")
        public abstract String getKoapDescription();

        @Nullable
        @SerializedName("koapDescriptionShort")
        public abstract String getKoapDescriptionShort();

        @Nullable
        @SerializedName("linkedSupplierBillIds")
        public abstract List<String> getLinkedSupplierBillIds();

        @Nullable
        @SerializedName("autoPaymentOperation")
        public abstract AutoPaymentOperation getAutoPaymentOperation();

        /**
         * Returns a builder preset with this item's property values, so a changed copy can be made
         * without touching this item.
         */
        public abstract ItemBuilder toBuilder();

        /**
         * Public mutable flag that starts true on every instance. ItemBuilder has no setter for
         * it, so a copy made through toBuilder starts true again whatever this item held.
         */
        public boolean visible = true;

        /**
         * Copies the server's payment parameters and, only for keys already present, replaces the
         * scid and pattern_id values with the pattern id from the SDK auth config; keys that are
         * absent are not added. For example, {scid=a, sum=100} becomes {scid=<pattern id>,
         * sum=100}, while {sum=100} comes back as an equal copy.
         */
        @NonNull
        public HashMap<String, String> getPaymentParamsWithPatternId() {
            HashMap<String, String> paymentParams = getPaymentParams();
            // Working on a copy leaves the map returned by getPaymentParams unchanged.
            HashMap<String, String> paymentParamsWithPatternId = new HashMap<>(paymentParams);
            if (paymentParams.containsKey("scid")) {
                paymentParamsWithPatternId
                        .put("scid", YooFinesSDK.getAuthConfig().getPatternId());
            }
            if (paymentParams.containsKey("pattern_id")) {
                paymentParamsWithPatternId
                        .put("pattern_id", YooFinesSDK.getAuthConfig().getPatternId());
            }
            return paymentParamsWithPatternId;
        }

        /**
         * Picks a label: koapDescriptionShort when it is non-null, otherwise articleCode,
         * otherwise a fixed fallback string. For example, an item with only articleCode set
         * returns the article code.
         */
        public String getDisplayName() {
            if (getKoapDescriptionShort() != null) {
                return getKoapDescriptionShort();
            } else if (getArticleCode() != null) {
                return getArticleCode();
            } else {
                return "Штраф";
            }
        }

        /**
         * Builder for Item. Each setter returns the builder for chaining. Under AutoValue rules,
         * build fails if a property whose getter is not Nullable was never set, and that includes
         * hasDetails and hasPhoto.
         */
        @AutoValue.Builder
        public abstract static class ItemBuilder {

            public abstract ItemBuilder setSupplierBillId(String billId);

            public abstract ItemBuilder setPaymentParams(HashMap<String, String> paymentParams);

            public abstract ItemBuilder setDescription(String descriptionMessage);

            public abstract ItemBuilder setAmount(Amount amount);

            public abstract ItemBuilder setType(String type);

            public abstract ItemBuilder setVehicleRegCertificate(@Nullable String vehicleRegCertificate);

            public abstract ItemBuilder setChargeDate(Date chargeDate);

            public abstract ItemBuilder setDueDate(Date dueDate);

            public abstract ItemBuilder setDriverLicense(@Nullable String driverLicense);

            public abstract ItemBuilder setHasDetails(boolean isHasDetails);

            public abstract ItemBuilder setHasPhoto(boolean isHasPhoto);

            public abstract ItemBuilder setLocation(String location);

            public abstract ItemBuilder setArticleCode(String articleCode);

            public abstract ItemBuilder setOffenseName(@Nullable String offenseName);

            public abstract ItemBuilder setOffensePlace(@Nullable String offensePlace);

            public abstract ItemBuilder setOffenseDate(@Nullable Date offenseDate);

            public abstract ItemBuilder setDiscounts(List<Discount> discounts);

            public abstract ItemBuilder setPayerName(@Nullable String payerName);

            public abstract ItemBuilder setKoapDescription(@Nullable String koapDescription);

            public abstract ItemBuilder setKoapDescriptionShort(@Nullable String koapDescriptionShort);

            public abstract ItemBuilder setLinkedSupplierBillIds(@Nullable List<String> linkedSupplierBillIds);

            public abstract ItemBuilder setAutoPaymentOperation(@Nullable AutoPaymentOperation autoPaymentOperation);

            public abstract Item build();

        }

        /**
         * Auto-payment operation attached to an item, with an id, an optional processing date and
         * a status.
         */
        @AutoValue
        public abstract static class AutoPaymentOperation implements Serializable {
            public static TypeAdapter<AutoPaymentOperation> typeAdapter(@NonNull final Gson gson) {
                return new AutoValue_StateChargesGetResponse_Item_AutoPaymentOperation.GsonTypeAdapter(gson);
            }

            /**
             * When reading, Gson takes the id from either the id key or the autoPaymentOperationId
             * key; when writing, it uses id.
             */
            @NonNull
            @SerializedName(value = "id", alternate = {"autoPaymentOperationId"})
            public abstract String getId();

            @Nullable
            @SerializedName("processDate")
            public abstract Date getProcessDate();

            @NonNull
            @SerializedName("status")
            public abstract Status getStatus();

            /**
             * SerializedName maps each JSON string to its constant, for example Processing to
             * PROCESSING.
             */
            public enum Status {
                @SerializedName("Canceled")
                CANCELED,

                @SerializedName("Created")
                CREATED,

                @SerializedName("Processing")
                PROCESSING,

                @SerializedName("Failed")
                FAILED
            }
        }

        /**
         * Discount on a charge: an amount, a validTill date, a percentage, and whether it is
         * eternal.
         */
        @AutoValue
        public abstract static class Discount implements Serializable {
            /**
             * A fixed serialVersionUID lets serialized Discount data be read back after
             * recompiling, as long as the fields stay compatible.
             */
            private static final long serialVersionUID = 6353385621424485433L;

            public static TypeAdapter<Discount> typeAdapter(@NonNull final Gson gson) {
                return new AutoValue_StateChargesGetResponse_Item_Discount.GsonTypeAdapter(gson);
            }

            @NonNull
            @SerializedName("amount")
            public abstract Amount getAmount();

            @NonNull
            @SerializedName("validTill")
            public abstract Date getValidTill();

            @NonNull
            @SerializedName("discountedPercent")
            public abstract BigDecimal getDiscountedPercent();

            @SerializedName("isEternalDiscount")
            public abstract boolean isEternalDiscount();
        }

        /**
         * Fixed version id for Java serialization of Item, so earlier serialized items remain
         * readable while the fields stay compatible.
         */
        private static final long serialVersionUID = -120693855249017040L;
    }

    /**
     * Builder for the whole response; all three setters accept null and no part is required.
     */
    @AutoValue.Builder
    public abstract static class ResponseBuilder {

        public abstract ResponseBuilder setItems(@Nullable List<Item> items);

        public abstract ResponseBuilder setResult(@Nullable PartialResult partialResult);

        public abstract ResponseBuilder setError(@Nullable ResponseError error);

        public abstract StateChargesGetResponse build();

    }

    /**
     * Wrapper for the result key holding a list of items; the getter carries no nullness
     * annotation, but PartialResultValue rejects a null list.
     */
    @AutoValue
    public abstract static class PartialResult {
        public static TypeAdapter<PartialResult> typeAdapter(@NonNull final Gson gson) {
            return new AutoValue_StateChargesGetResponse_PartialResult.GsonTypeAdapter(gson);
        }

        @SerializedName("items")
        public abstract List<Item> getItems();
    }

    /**
     * Error part of the response: a required type string and a retryAfter number read as a long.
     */
    @AutoValue
    public abstract static class ResponseError {

        public static TypeAdapter<ResponseError> typeAdapter(@NonNull final Gson gson) {
            return new AutoValue_StateChargesGetResponse_ResponseError.GsonTypeAdapter(gson);
        }

        @NonNull
        @SerializedName("type")
        public abstract String getType();

        @SerializedName("retryAfter")
        public abstract long getRetryAfter();
    }
}

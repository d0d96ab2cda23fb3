package ru.quasano.money.payments.payment.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oauth.scope.Identifiable;

import datetime.DateTime;

import app.datetime.format.Preconditions;

public class TrafficTicket extends Charge implements Identifiable {

    @SerializedName("bill_id")
    public final String billId;

    /**
     * Read and written as yyyy-MM-dd, with no time of day.
     */
    @JsonAdapter(ShortDateTimeTypeAdapter.class)
    @SerializedName("bill_date")
    public final DateTime billDate;

    @JsonAdapter(ShortDateTimeTypeAdapter.class)
    @SerializedName("date_due")
    public final DateTime dueDate;

    @SerializedName("amount")
    public final BigDecimal amount;

    @SerializedName("description")
    public final String description;

    @SerializedName("driver_license")
    public final String driversLicense;

    @SerializedName("vehicle_reg_certificate")
    public final String vehicleRegistrationCertificate;

    /**
     * Wrapped unmodifiable in the constructor. The wrapper is a view, so later changes to the map
     * given to the builder still show through.
     */
    @SerializedName("payment_params")
    public final Map<String, String> paymentParameters;

    @SerializedName("discounts")
    public final List<Discount> discounts;

    @SerializedName("koap_article")
    public final String koapArticle;

    @SerializedName("location")
    public final String location;

    /**
     * The type is always TRAFFIC_PENALTY. Checks run in field order, so the first missing required
     * value, starting with billId, stops construction through Preconditions.
     */
    protected TrafficTicket(@Nullable Builder builder) {
        super(Type.TRAFFIC_PENALTY);
        billId = Preconditions.requireNonEmptyString(builder.billId, "billId");
        billDate = Preconditions.requireNonNull(builder.billDate, "billDate");
        dueDate = Preconditions.requireNonNull(builder.dueDate, "dueDate");
        amount = Preconditions.requireNonNull(builder.amount, "amount");
        description = Preconditions.requireNonEmptyString(builder.description, "description");
        driversLicense = builder.driversLicense;
        vehicleRegistrationCertificate = builder.vehicleRegistrationCertificate;
        // setPaymentParameters ignores null and the default is an empty map, so this check fails
        // only if the builder field is assigned directly. The same holds for discounts below.
        paymentParameters = Collections.unmodifiableMap(Preconditions.requireNonNull(builder.paymentParameters, "paymentParameters"));
        discounts = Collections.unmodifiableList(Preconditions.requireNonNull(builder.discounts, "discounts"));
        koapArticle = builder.koapArticle;
        location = builder.location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals compares the charge type.
        if (!super.equals(o)) return false;
        TrafficTicket ticket = (TrafficTicket) o;
        if (!Objects.equals(billId, ticket.billId)) return false;
        if (!Objects.equals(billDate, ticket.billDate)) return false;
        if (!Objects.equals(dueDate, ticket.dueDate)) return false;
        // compareTo is used so that 100 and 100.00 count as equal. BigDecimal.equals would reject
        // them because their scales differ.
        if (amount != null) {
            if (ticket.amount == null || amount.compareTo(ticket.amount) != 0) return false;
        } else if (ticket.amount != null) return false;
        if (!Objects.equals(description, ticket.description)) return false;
        if (!Objects.equals(driversLicense, ticket.driversLicense)) return false;
        if (!Objects.equals(vehicleRegistrationCertificate, ticket.vehicleRegistrationCertificate)) return false;
        // The map and the list compare by contents, not by wrapper identity.
        if (!Objects.equals(paymentParameters, ticket.paymentParameters)) return false;
        if (!Objects.equals(discounts, ticket.discounts)) return false;
        if (!Objects.equals(koapArticle, ticket.koapArticle)) return false;
        return Objects.equals(location, ticket.location);
    }

    @Nullable
    @Override
    public String getId() {
        return billId;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals, combining each field's hash with the usual
        // multiplier of 31.
        int result = super.hashCode();
        result = 31 * result + (billId != null ? billId.hashCode() : 0);
        result = 31 * result + (billDate != null ? billDate.hashCode() : 0);
        result = 31 * result + (dueDate != null ? dueDate.hashCode() : 0);
        // BigDecimal.hashCode depends on scale, so the amount is hashed without trailing zeros
        // (zero is hashed as 0) to keep 100 and 100.00 hashing alike, as equals treats them.
        result = 31 * result + (amount != null && amount.signum() != 0 ? amount.stripTrailingZeros().hashCode() :0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (driversLicense!= null ? driversLicense.hashCode() : 0);
        result = 31 * result + (vehicleRegistrationCertificate != null ? vehicleRegistrationCertificate.hashCode() : 0);
        result = 31 * result + (paymentParameters != null ? paymentParameters.hashCode() : 0);
        result = 31 * result + (discounts != null ? discounts.hashCode() : 0);
        result = 31 * result + (koapArticle != null ? koapArticle.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TrafficTicket{" +
                "billId='" + billId + '\'' +
                ", billDate=" + billDate +
                ", dueDate=" + dueDate +
                ", amount=" + amount +
                ", description='" + description + '\'' +
                ", driversLicense='" + driversLicense + '\'' +
                ", vehicleRegistrationCertificate='" + vehicleRegistrationCertificate + '\'' +
                ", paymentParameters=" + paymentParameters +
                ", discounts=" + discounts +
                ", koapArticle='" + koapArticle + '\'' +
                ", location='" + location + '\'' +
                '}';
    }

    public static class Discount {

        @SerializedName("amount")
        public final BigDecimal amount;

        @SerializedName("valid_till")
        public final DateTime validTill;

        public Discount(@Nullable BigDecimal amount, @Nullable DateTime validTill) {
            this.amount = Preconditions.requireNonNull(amount, "amount");
            this.validTill = Preconditions.requireNonNull(validTill, "validTill");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Discount discount = (Discount) o;
            // The amount compares by value, as in TrafficTicket.equals. For example, 50 and 50.0
            // are equal.
            if (amount != null) {
                if (discount.amount == null || amount.compareTo(discount.amount) != 0) return false;
            } else if (discount.amount != null) return false;
            return Objects.equals(validTill, discount.validTill);
        }

        @Override
        public int hashCode() {
            // As in TrafficTicket, the amount is hashed without its scale so amounts that equals
            // treats as equal hash alike.
            int result = amount != null && amount.signum() != 0 ? amount.stripTrailingZeros().hashCode() : 0;
            result = 31 * result + (validTill != null ? validTill.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Discount{" +
                    "amount=" + amount +
                    ", validTill=" + validTill +
                    '}';
        }
    }

    /**
     * Collects values with chainable setters and checks nothing until create. Tickets created from
     * one builder share its map and list, each under its own unmodifiable view.
     */
    public static class Builder {

        String billId;
        DateTime billDate;
        DateTime dueDate;
        BigDecimal amount;
        String description;
        String driversLicense;
        String vehicleRegistrationCertificate;
        /**
         * These empty defaults let a ticket pass validation when parameters or discounts are never
         * set.
         */
        Map<String, String> paymentParameters = Collections.emptyMap();
        List<Discount> discounts = Collections.emptyList();
        String koapArticle;
        String location;

        /**
         * All validation happens here, through the TrafficTicket constructor.
         */
        @NonNull
        public TrafficTicket create() {
            return new TrafficTicket(this);
        }

        @NonNull
        public Builder setAmount(@Nullable BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        @NonNull
        public Builder setBillDate(@Nullable DateTime billDate) {
            this.billDate = billDate;
            return this;
        }

        @NonNull
        public Builder setBillId(@Nullable String billId) {
            this.billId = billId;
            return this;
        }

        @NonNull
        public Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        @NonNull
        public Builder setDiscounts(@Nullable List<Discount> discounts) {
            // A null argument keeps the previous value. For example,
            // setDiscounts(list).setDiscounts(null) still holds list.
            if (discounts != null ) this.discounts = discounts;
            return this;
        }

        @NonNull
        public Builder setDriversLicense(@Nullable String driversLicense) {
            this.driversLicense = driversLicense;
            return this;
        }

        @NonNull
        public Builder setDueDate(@Nullable DateTime dueDate) {
            this.dueDate = dueDate;
            return this;
        }

        @NonNull
        public Builder setKoapArticle(@Nullable String koapArticle) {
            this.koapArticle = koapArticle;
            return this;
        }

        @NonNull
        public Builder setLocation(@Nullable String location) {
            this.location = location;
            return this;
        }

        @NonNull
        public Builder setPaymentParameters(@Nullable Map<String, String> paymentParameters) {
            // As with discounts, null keeps the current map, which is empty by default.
            if (paymentParameters != null) this.paymentParameters = paymentParameters;
            return this;
        }

        @NonNull
        public Builder setVehicleRegistrationCertificate(@Nullable String vehicleRegistrationCertificate) {
            this.vehicleRegistrationCertificate = vehicleRegistrationCertificate;
            return this;
        }
    }
}

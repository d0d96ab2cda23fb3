/*
 * Immutable holder for a charges request that keeps three optional string lists and gives them
 * null-aware equality, hashing and text form. It also holds the mutable builder returned by
 * StateChargesRequest.builder: its setters collect the lists, and build hands them on to create
 * the request.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import java.util.List;

import javax.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class StateChargesRequestValue extends StateChargesRequest {
    private final List<String> driverLicenses;
    private final List<String> vehicleRegCertificates;
    private final List<String> supplierBillIds;

    /**
     * Takes driverLicenses first, unlike the getter order in StateChargesRequest; any of the three
     * may be null, and none is checked.
     */
    StateChargesRequestValue(@Nullable List<String> driverLicenses, @Nullable List<String> vehicleRegCertificates, @Nullable List<String> supplierBillIds) {
        this.driverLicenses = driverLicenses;
        this.vehicleRegCertificates = vehicleRegCertificates;
        this.supplierBillIds = supplierBillIds;
    }

    @Override
    @Nullable
    @SerializedName(value = "driverLicenses"
            , alternate = {}
    )
    public List<String> getDriverLicenses() {
        return this.driverLicenses;
    }

    @Override
    @Nullable
    @SerializedName(value = "supplierBillIds"
            , alternate = {}
    )
    public List<String> getSupplierBillIds() {
        return this.supplierBillIds;
    }

    @Override
    @Nullable
    @SerializedName(value = "vehicleRegCertificates"
            , alternate = {}
    )
    public List<String> getVehicleRegCertificates() {
        return this.vehicleRegCertificates;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StateChargesRequest) {
            StateChargesRequest that = (StateChargesRequest) o;
            // Each list matches when both sides are null or the lists are equal element by
            // element, read through the other object's getters. A request whose driverLicenses is
            // null therefore differs from one holding an empty list.
            return (this.driverLicenses == null ? that.getDriverLicenses() == null : this.driverLicenses.equals(that.getDriverLicenses())) && (this.vehicleRegCertificates == null ? that.getVehicleRegCertificates() == null : this.vehicleRegCertificates.equals(that.getVehicleRegCertificates())) && (this.supplierBillIds == null ? that.getSupplierBillIds() == null : this.supplierBillIds.equals(that.getSupplierBillIds()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the lists in driverLicenses, vehicleRegCertificates, supplierBillIds order,
        // multiplying by 1000003 before each XOR and using 0 for a null list, so requests equal
        // under equals get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.driverLicenses == null ? 0 : this.driverLicenses.hashCode();
        h$ *= 1000003;
        h$ ^= this.vehicleRegCertificates == null ? 0 : this.vehicleRegCertificates.hashCode();
        h$ *= 1000003;
        h$ ^= this.supplierBillIds == null ? 0 : this.supplierBillIds.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "StateChargesRequest{driverLicenses=" + this.driverLicenses + ", vehicleRegCertificates=" + this.vehicleRegCertificates + ", supplierBillIds=" + this.supplierBillIds + "}";
    }

    /**
     * Each setter replaces the stored list and returns this builder; the list is kept by
     * reference, not copied.
     */
    static class StateChargesRequestBuilderImpl extends StateChargesRequestBuilder {
        private List<String> driverLicenses;
        private List<String> vehicleRegCertificates;
        private List<String> supplierBillIds;

        StateChargesRequestBuilderImpl() {
        }

        @Override
        public StateChargesRequestBuilder setDriverLicenses(@Nullable List<String> driverLicenses) {
            this.driverLicenses = driverLicenses;
            return this;
        }

        @Override
        public StateChargesRequestBuilder setVehicleRegCertificates(@Nullable List<String> vehicleRegCertificates) {
            this.vehicleRegCertificates = vehicleRegCertificates;
            return this;
        }

        @Override
        public StateChargesRequestBuilder setSupplierBillIds(@Nullable List<String> supplierBillIds) {
            this.supplierBillIds = supplierBillIds;
            return this;
        }

        @Override
        public StateChargesRequest build() {
            // Arguments go in driverLicenses, vehicleRegCertificates, supplierBillIds order,
            // matching this class's constructor. All three are List<String>, so the compiler would
            // not catch a swapped pair.
            return new AutoValue_StateChargesRequest(this.driverLicenses, this.vehicleRegCertificates, this.supplierBillIds);
        }
    }
}

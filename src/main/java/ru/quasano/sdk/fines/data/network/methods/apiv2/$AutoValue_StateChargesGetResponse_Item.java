/*
 * Holds one state charge entry as an immutable value with twenty-two properties, gives it
 * value-based equals, hashCode and toString, and supplies a Builder to create and copy entries.
 * Five references are required: type, supplierBillId, amount, description and serverPaymentParams.
 * They are null-checked both in the constructor and in the matching setters. The two boolean flags
 * are required only by the Builder, which keeps them boxed so that an unset flag can be told apart
 * from false. toBuilder seeds a Builder from an existing item, and build() checks it and returns a
 * new AutoValue_StateChargesGetResponse_Item.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.quasano.sdk.fines.data.network.history.model.Amount;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse.Item;

/**
 * Instances come from Builder.build(), which constructs the AutoValue_StateChargesGetResponse_Item
 * subclass with every field.
 */
abstract class $AutoValue_StateChargesGetResponse_Item extends Item {

    /**
     * Identifies the class layout to Java serialization; it stays fixed when fields change unless
     * it is edited by hand.
     */
    private static final long serialVersionUID = -120693855249017040L;
    /**
     * The required references are type, supplierBillId, amount, description and
     * serverPaymentParams; every other reference field may hold null. The two flags are primitives
     * and therefore always have a value.
     */
    private final String type;
    private final Date dueDate;
    private final String driverLicense;
    private final String vehicleRegCertificate;
    private final String supplierBillId;
    private final Date chargeDate;
    private final Amount amount;
    private final String description;
    /**
     * The field is named serverPaymentParams, but its getter and JSON key use paymentParams;
     * toString and the null-check messages use the field name.
     */
    private final HashMap<String, String> serverPaymentParams;
    private final String articleCode;
    private final String location;
    /**
     * Lists and the map are stored as the references passed in, and getters return those same
     * references. A change made through them therefore also changes what equals and hashCode see.
     */
    private final List<Discount> discounts;
    private final boolean hasPhoto;
    private final boolean hasDetails;
    private final String koapDescription;
    private final String koapDescriptionShort;
    private final List<String> linkedSupplierBillIds;
    private final AutoPaymentOperation autoPaymentOperation;
    private final String payerName;
    private final String offensePlace;
    private final Date offenseDate;
    private final String offenseName;

    /**
     * Null checks for the required references run in parameter order, between the assignments.
     * With both amount and description null the message is "Null amount". The booleans need no
     * check.
     */
    $AutoValue_StateChargesGetResponse_Item(String type, @Nullable Date dueDate, @Nullable String driverLicense, @Nullable String vehicleRegCertificate, String supplierBillId, @Nullable Date chargeDate, Amount amount, String description, HashMap<String, String> serverPaymentParams, @Nullable String articleCode, @Nullable String location, @Nullable List<Discount> discounts, boolean hasPhoto, boolean hasDetails, @Nullable String koapDescription, @Nullable String koapDescriptionShort, @Nullable List<String> linkedSupplierBillIds, @Nullable AutoPaymentOperation autoPaymentOperation, @Nullable String payerName, @Nullable String offensePlace, @Nullable Date offenseDate, @Nullable String offenseName) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        // Optional values such as dueDate are stored as given, with no null check.
        this.dueDate = dueDate;
        this.driverLicense = driverLicense;
        this.vehicleRegCertificate = vehicleRegCertificate;
        if (supplierBillId == null) {
            throw new NullPointerException("Null supplierBillId");
        }
        this.supplierBillId = supplierBillId;
        this.chargeDate = chargeDate;
        if (amount == null) {
            throw new NullPointerException("Null amount");
        }
        this.amount = amount;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (serverPaymentParams == null) {
            throw new NullPointerException("Null serverPaymentParams");
        }
        this.serverPaymentParams = serverPaymentParams;
        this.articleCode = articleCode;
        this.location = location;
        this.discounts = discounts;
        this.hasPhoto = hasPhoto;
        this.hasDetails = hasDetails;
        this.koapDescription = koapDescription;
        this.koapDescriptionShort = koapDescriptionShort;
        this.linkedSupplierBillIds = linkedSupplierBillIds;
        this.autoPaymentOperation = autoPaymentOperation;
        this.payerName = payerName;
        this.offensePlace = offensePlace;
        this.offenseDate = offenseDate;
        this.offenseName = offenseName;
    }

    @SerializedName("type")
    @NonNull
    @Override
    public String getType() {
        return type;
    }

    @SerializedName("dueDate")
    @Nullable
    @Override
    public Date getDueDate() {
        return dueDate;
    }

    @SerializedName("driverLicense")
    @Nullable
    @Override
    public String getDriverLicense() {
        return driverLicense;
    }

    @SerializedName("vehicleRegCertificate")
    @Nullable
    @Override
    public String getVehicleRegCertificate() {
        return vehicleRegCertificate;
    }

    @SerializedName("supplierBillId")
    @NonNull
    @Override
    public String getSupplierBillId() {
        return supplierBillId;
    }

    @SerializedName("chargeDate")
    @Nullable
    @Override
    public Date getChargeDate() {
        return chargeDate;
    }

    @SerializedName("amount")
    @NonNull
    @Override
    public Amount getAmount() {
        return amount;
    }

    @SerializedName("description")
    @NonNull
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * JSON key "paymentParams" maps to the field serverPaymentParams; this getter never returns
     * null because the constructor rejects a null map.
     */
    @SerializedName("paymentParams")
    @NonNull
    @Override
    public HashMap<String, String> getPaymentParams() {
        return serverPaymentParams;
    }

    @SerializedName("articleCode")
    @Nullable
    @Override
    public String getArticleCode() {
        return articleCode;
    }

    @SerializedName("location")
    @Nullable
    @Override
    public String getLocation() {
        return location;
    }

    @SerializedName("discounts")
    @Nullable
    @Override
    public List<Discount> getDiscounts() {
        return discounts;
    }

    /**
     * The boolean getters drop the "get" prefix; their JSON keys are hasPhoto and hasDetails.
     */
    @SerializedName("hasPhoto")
    @Override
    public boolean hasPhoto() {
        return hasPhoto;
    }

    @SerializedName("hasDetails")
    @Override
    public boolean hasDetails() {
        return hasDetails;
    }

    @SerializedName("koapDescription")
    @Nullable
    @Override
    public String getKoapDescription() {
        return koapDescription;
    }

    @SerializedName("koapDescriptionShort")
    @Nullable
    @Override
    public String getKoapDescriptionShort() {
        return koapDescriptionShort;
    }

    @SerializedName("linkedSupplierBillIds")
    @Nullable
    @Override
    public List<String> getLinkedSupplierBillIds() {
        return linkedSupplierBillIds;
    }

    @SerializedName("autoPaymentOperation")
    @Nullable
    @Override
    public AutoPaymentOperation getAutoPaymentOperation() {
        return autoPaymentOperation;
    }

    @SerializedName("payerName")
    @Nullable
    @Override
    public String getPayerName() {
        return payerName;
    }

    @SerializedName("offensePlace")
    @Nullable
    @Override
    public String getOffensePlace() {
        return offensePlace;
    }

    @SerializedName("offenseDate")
    @Nullable
    @Override
    public Date getOffenseDate() {
        return offenseDate;
    }

    @SerializedName("offenseName")
    @Nullable
    @Override
    public String getOffenseName() {
        return offenseName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Item is accepted and read through its getters, so an equal Item from another
        // implementation compares equal.
        if (!(o instanceof Item)) {
            return false;
        }
        Item that = (Item) o;
        // The && chain stops at the first mismatch, starting with type. Nullable fields treat two
        // nulls as equal, and the flags compare with ==. The map compares entries whatever their
        // iteration order, while the lists compare element by element in order, so the same
        // discounts in a different order are unequal.
        return this.type.equals(that.getType())
                && (this.dueDate == null ? that.getDueDate() == null : this.dueDate.equals(that.getDueDate()))
                && (this.driverLicense == null ? that.getDriverLicense() == null : this.driverLicense.equals(that.getDriverLicense()))
                && (this.vehicleRegCertificate == null ? that.getVehicleRegCertificate() == null : this.vehicleRegCertificate.equals(that.getVehicleRegCertificate()))
                && this.supplierBillId.equals(that.getSupplierBillId())
                && (this.chargeDate == null ? that.getChargeDate() == null : this.chargeDate.equals(that.getChargeDate()))
                && this.amount.equals(that.getAmount())
                && this.description.equals(that.getDescription())
                && this.serverPaymentParams.equals(that.getPaymentParams())
                && (this.articleCode == null ? that.getArticleCode() == null : this.articleCode.equals(that.getArticleCode()))
                && (this.location == null ? that.getLocation() == null : this.location.equals(that.getLocation()))
                && (this.discounts == null ? that.getDiscounts() == null : this.discounts.equals(that.getDiscounts()))
                && this.hasPhoto == that.hasPhoto()
                && this.hasDetails == that.hasDetails()
                && (this.koapDescription == null ? that.getKoapDescription() == null : this.koapDescription.equals(that.getKoapDescription()))
                && (this.koapDescriptionShort == null ? that.getKoapDescriptionShort() == null : this.koapDescriptionShort.equals(that.getKoapDescriptionShort()))
                && (this.linkedSupplierBillIds == null ? that.getLinkedSupplierBillIds() == null : this.linkedSupplierBillIds.equals(that.getLinkedSupplierBillIds()))
                && (this.autoPaymentOperation == null ? that.getAutoPaymentOperation() == null : this.autoPaymentOperation.equals(that.getAutoPaymentOperation()))
                && (this.payerName == null ? that.getPayerName() == null : this.payerName.equals(that.getPayerName()))
                && (this.offensePlace == null ? that.getOffensePlace() == null : this.offensePlace.equals(that.getOffensePlace()))
                && (this.offenseDate == null ? that.getOffenseDate() == null : this.offenseDate.equals(that.getOffenseDate()))
                && (this.offenseName == null ? that.getOffenseName() == null : this.offenseName.equals(that.getOffenseName()));
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: multiply by 1000003, then XOR in each
        // field's hash, with 0 for a null field. After the first step h is 1000003 ^
        // type.hashCode(). Overflow wraps as Java int arithmetic defines.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : this.dueDate.hashCode();
        h *= 1000003;
        h ^= (driverLicense == null) ? 0 : this.driverLicense.hashCode();
        h *= 1000003;
        h ^= (vehicleRegCertificate == null) ? 0 : this.vehicleRegCertificate.hashCode();
        h *= 1000003;
        h ^= this.supplierBillId.hashCode();
        h *= 1000003;
        h ^= (chargeDate == null) ? 0 : this.chargeDate.hashCode();
        h *= 1000003;
        h ^= this.amount.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.serverPaymentParams.hashCode();
        h *= 1000003;
        h ^= (articleCode == null) ? 0 : this.articleCode.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : this.location.hashCode();
        h *= 1000003;
        h ^= (discounts == null) ? 0 : this.discounts.hashCode();
        h *= 1000003;
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses; if hasPhoto is
        // true, 1231 is XORed in at this step.
        h ^= this.hasPhoto ? 1231 : 1237;
        h *= 1000003;
        h ^= this.hasDetails ? 1231 : 1237;
        h *= 1000003;
        h ^= (koapDescription == null) ? 0 : this.koapDescription.hashCode();
        h *= 1000003;
        h ^= (koapDescriptionShort == null) ? 0 : this.koapDescriptionShort.hashCode();
        h *= 1000003;
        h ^= (linkedSupplierBillIds == null) ? 0 : this.linkedSupplierBillIds.hashCode();
        h *= 1000003;
        h ^= (autoPaymentOperation == null) ? 0 : this.autoPaymentOperation.hashCode();
        h *= 1000003;
        h ^= (payerName == null) ? 0 : this.payerName.hashCode();
        h *= 1000003;
        h ^= (offensePlace == null) ? 0 : this.offensePlace.hashCode();
        h *= 1000003;
        h ^= (offenseDate == null) ? 0 : this.offenseDate.hashCode();
        h *= 1000003;
        h ^= (offenseName == null) ? 0 : this.offenseName.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every property, including whole map and list contents through their own toString;
        // null fields appear as "null".
        return "Item{"
                + "type=" + type + ", "
                + "dueDate=" + dueDate + ", "
                + "driverLicense=" + driverLicense + ", "
                + "vehicleRegCertificate=" + vehicleRegCertificate + ", "
                + "supplierBillId=" + supplierBillId + ", "
                + "chargeDate=" + chargeDate + ", "
                + "amount=" + amount + ", "
                + "description=" + description + ", "
                + "serverPaymentParams=" + serverPaymentParams + ", "
                + "articleCode=" + articleCode + ", "
                + "location=" + location + ", "
                + "discounts=" + discounts + ", "
                + "hasPhoto=" + hasPhoto + ", "
                + "hasDetails=" + hasDetails + ", "
                + "koapDescription=" + koapDescription + ", "
                + "koapDescriptionShort=" + koapDescriptionShort + ", "
                + "linkedSupplierBillIds=" + linkedSupplierBillIds + ", "
                + "autoPaymentOperation=" + autoPaymentOperation + ", "
                + "payerName=" + payerName + ", "
                + "offensePlace=" + offensePlace + ", "
                + "offenseDate=" + offenseDate + ", "
                + "offenseName=" + offenseName
                + "}";
    }

    /**
     * Returns a Builder holding this item's current values; this item itself cannot change because
     * its fields are final.
     */
    @Override
    public Item.ItemBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * A mutable builder whose fields all start null. A field left null marks an optional value as
     * absent, or marks a required value as unset until build() reports it.
     */
    static class Builder extends Item.ItemBuilder {
        private String type;
        private Date dueDate;
        private String driverLicense;
        private String vehicleRegCertificate;
        private String supplierBillId;
        private Date chargeDate;
        private Amount amount;
        private String description;
        private HashMap<String, String> serverPaymentParams;
        private String articleCode;
        private String location;
        private List<Discount> discounts;
        /**
         * Boxed so build() can detect a flag that was never set; a primitive would silently
         * default to false.
         */
        private Boolean hasPhoto;
        private Boolean hasDetails;
        private String koapDescription;
        private String koapDescriptionShort;
        private List<String> linkedSupplierBillIds;
        private AutoPaymentOperation autoPaymentOperation;
        private String payerName;
        private String offensePlace;
        private Date offenseDate;
        private String offenseName;
        /**
         * Starts with every property unset, so build() fails until all seven required properties
         * have been set.
         */
        Builder() {
        }
        /**
         * Only toBuilder calls this, always passing this item. All seven required values are
         * therefore present from the start, and they stay present because the required setters
         * reject null and the flag setters take primitives. The map and lists are assigned by
         * reference, so the builder, and any item it builds, shares them with the source item.
         */
        private Builder(Item source) {
            this.type = source.getType();
            this.dueDate = source.getDueDate();
            this.driverLicense = source.getDriverLicense();
            this.vehicleRegCertificate = source.getVehicleRegCertificate();
            this.supplierBillId = source.getSupplierBillId();
            this.chargeDate = source.getChargeDate();
            this.amount = source.getAmount();
            this.description = source.getDescription();
            this.serverPaymentParams = source.getPaymentParams();
            this.articleCode = source.getArticleCode();
            this.location = source.getLocation();
            this.discounts = source.getDiscounts();
            // Autoboxing turns the primitive flags into non-null Booleans, so copied flags always
            // count as set.
            this.hasPhoto = source.hasPhoto();
            this.hasDetails = source.hasDetails();
            this.koapDescription = source.getKoapDescription();
            this.koapDescriptionShort = source.getKoapDescriptionShort();
            this.linkedSupplierBillIds = source.getLinkedSupplierBillIds();
            this.autoPaymentOperation = source.getAutoPaymentOperation();
            this.payerName = source.getPayerName();
            this.offensePlace = source.getOffensePlace();
            this.offenseDate = source.getOffenseDate();
            this.offenseName = source.getOffenseName();
        }
        /**
         * Rejects null at once, so a required value can never be cleared through the builder; the
         * same rule holds for supplierBillId, amount, description and paymentParams.
         */
        @Override
        public Item.ItemBuilder setType(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }
        /**
         * Optional values accept null, which clears a value copied in by toBuilder.
         */
        @Override
        public Item.ItemBuilder setDueDate(Date dueDate) {
            this.dueDate = dueDate;
            return this;
        }
        @Override
        public Item.ItemBuilder setDriverLicense(@Nullable String driverLicense) {
            this.driverLicense = driverLicense;
            return this;
        }
        @Override
        public Item.ItemBuilder setVehicleRegCertificate(@Nullable String vehicleRegCertificate) {
            this.vehicleRegCertificate = vehicleRegCertificate;
            return this;
        }
        @Override
        public Item.ItemBuilder setSupplierBillId(String supplierBillId) {
            if (supplierBillId == null) {
                throw new NullPointerException("Null supplierBillId");
            }
            this.supplierBillId = supplierBillId;
            return this;
        }
        @Override
        public Item.ItemBuilder setChargeDate(Date chargeDate) {
            this.chargeDate = chargeDate;
            return this;
        }
        @Override
        public Item.ItemBuilder setAmount(Amount amount) {
            if (amount == null) {
                throw new NullPointerException("Null amount");
            }
            this.amount = amount;
            return this;
        }
        @Override
        public Item.ItemBuilder setDescription(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }
        /**
         * Stores the caller's map itself, so later changes to that map show up in the item that
         * build() returns.
         */
        @Override
        public Item.ItemBuilder setPaymentParams(HashMap<String, String> serverPaymentParams) {
            if (serverPaymentParams == null) {
                throw new NullPointerException("Null serverPaymentParams");
            }
            this.serverPaymentParams = serverPaymentParams;
            return this;
        }
        @Override
        public Item.ItemBuilder setArticleCode(String articleCode) {
            this.articleCode = articleCode;
            return this;
        }
        @Override
        public Item.ItemBuilder setLocation(String location) {
            this.location = location;
            return this;
        }
        @Override
        public Item.ItemBuilder setDiscounts(List<Discount> discounts) {
            this.discounts = discounts;
            return this;
        }
        /**
         * Once this is called the flag counts as set, even when the value is false.
         */
        @Override
        public Item.ItemBuilder setHasPhoto(boolean hasPhoto) {
            this.hasPhoto = hasPhoto;
            return this;
        }
        @Override
        public Item.ItemBuilder setHasDetails(boolean hasDetails) {
            this.hasDetails = hasDetails;
            return this;
        }
        @Override
        public Item.ItemBuilder setKoapDescription(@Nullable String koapDescription) {
            this.koapDescription = koapDescription;
            return this;
        }
        @Override
        public Item.ItemBuilder setKoapDescriptionShort(@Nullable String koapDescriptionShort) {
            this.koapDescriptionShort = koapDescriptionShort;
            return this;
        }
        @Override
        public Item.ItemBuilder setLinkedSupplierBillIds(@Nullable List<String> linkedSupplierBillIds) {
            this.linkedSupplierBillIds = linkedSupplierBillIds;
            return this;
        }
        @Override
        public Item.ItemBuilder setAutoPaymentOperation(@Nullable AutoPaymentOperation autoPaymentOperation) {
            this.autoPaymentOperation = autoPaymentOperation;
            return this;
        }
        @Override
        public Item.ItemBuilder setPayerName(@Nullable String payerName) {
            this.payerName = payerName;
            return this;
        }
        @Override
        public Item.ItemBuilder setOffensePlace(@Nullable String offensePlace) {
            this.offensePlace = offensePlace;
            return this;
        }
        @Override
        public Item.ItemBuilder setOffenseDate(@Nullable Date offenseDate) {
            this.offenseDate = offenseDate;
            return this;
        }
        @Override
        public Item.ItemBuilder setOffenseName(@Nullable String offenseName) {
            this.offenseName = offenseName;
            return this;
        }
        /**
         * Collects the name of every unset required property before throwing, so a single
         * exception lists them all. A fresh Builder with only type and amount set fails with
         * "Missing required properties: supplierBillId description serverPaymentParams hasPhoto
         * hasDetails".
         */
        @Override
        public Item build() {
            // Each missing name is appended with a leading space, which separates it from the
            // colon in the message and from the previous name.
            String missing = "";
            if (this.type == null) {
                missing += " type";
            }
            if (this.supplierBillId == null) {
                missing += " supplierBillId";
            }
            if (this.amount == null) {
                missing += " amount";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.serverPaymentParams == null) {
                missing += " serverPaymentParams";
            }
            if (this.hasPhoto == null) {
                missing += " hasPhoto";
            }
            if (this.hasDetails == null) {
                missing += " hasDetails";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order exactly. The boxed flags are
            // unboxed here and cannot be null, because the checks above have passed.
            return new AutoValue_StateChargesGetResponse_Item(
                    this.type,
                    this.dueDate,
                    this.driverLicense,
                    this.vehicleRegCertificate,
                    this.supplierBillId,
                    this.chargeDate,
                    this.amount,
                    this.description,
                    this.serverPaymentParams,
                    this.articleCode,
                    this.location,
                    this.discounts,
                    this.hasPhoto,
                    this.hasDetails,
                    this.koapDescription,
                    this.koapDescriptionShort,
                    this.linkedSupplierBillIds,
                    this.autoPaymentOperation,
                    this.payerName,
                    this.offensePlace,
                    this.offenseDate,
                    this.offenseName);
        }
    }
}

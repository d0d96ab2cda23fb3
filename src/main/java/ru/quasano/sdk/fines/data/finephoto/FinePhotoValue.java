/*
 * Stores the two optional FinePhoto values and implements equality, hashing and text form on them;
 * null is allowed in both fields and matches only null.
 */
package ru.quasano.sdk.fines.data.finephoto;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class FinePhotoValue extends FinePhoto {

    private final String base64Value;
    private final Integer type;

    /**
     * No null checks are made, so a photo with both values null is valid.
     */
    FinePhotoValue(@Nullable String base64Value, @Nullable Integer type) {
        this.base64Value = base64Value;
        this.type = type;
    }

    @Nullable
    @SerializedName("base64Value")
    @Override
    public String getBase64Value() {
        return base64Value;
    }

    @Nullable
    @SerializedName("type")
    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FinePhoto) {
            FinePhoto that = (FinePhoto) o;
            return (this.base64Value == null ? that.getBase64Value() == null : this.base64Value.equals(that.getBase64Value()))
                    && (this.type == null ? that.getType() == null : this.type.equals(that.getType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null each XOR adds 0, so h is 1000003 * 1000003 = 1000006000009 wrapped
        // to int, which is -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (base64Value == null) ? 0 : base64Value.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FinePhoto{"
                + "image=" + base64Value + ", "
                + "type=" + type
                + "}";
    }

}

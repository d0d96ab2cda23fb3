/*
 * Analytics parameter holding an optional referrer string. It reports the value under the key
 * "referer", parcels it as one string, and bases equality, hashing and toString on that single
 * value.
 */
package ru.quasano.money.analytics.events.parameters;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Objects;

public final class ReferrerInfo implements EventParameter {

    public static final Creator<ReferrerInfo> CREATOR = new Creator<ReferrerInfo>() {
        @Override
        public ReferrerInfo createFromParcel(Parcel parcel) {
            return new ReferrerInfo(parcel);
        }

        @Override
        public ReferrerInfo[] newArray(int size) {
            return new ReferrerInfo[size];
        }
    };

    @Nullable
    private final String referrer;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires exactly the same class, so only another ReferrerInfo can be equal. Two
        // instances with null referrers compare equal through Objects.equals.
        if (o == null || ReferrerInfo.class != o.getClass()) {
            return false;
        }

        ReferrerInfo that = (ReferrerInfo) o;

        return Objects.equals(referrer, that.referrer);
    }

    @Override
    public int hashCode() {
        // Built from the same field that equals compares, so equal objects always have equal hash
        // codes.
        return Objects.hash(referrer);
    }

    @Override
    public void addToMap(@NonNull Map<String, Object> result) {
        result.put("referer", referrer);
    }

    @NonNull
    @Override
    public String toString() {
        // Returns an empty string instead of "null" when no referrer is set.
        return referrer != null ? referrer : "";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(referrer);
    }

    public ReferrerInfo(@Nullable String referrer) {
        this.referrer = referrer;
    }

    private ReferrerInfo(Parcel parcel) {
        referrer = parcel.readString();
    }
}

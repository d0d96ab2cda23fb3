/*
 * Wraps a DigitalGoodModel so it can travel through an Android Parcel: writeToParcel writes its
 * four string fields, and CREATOR rebuilds a model by reading the same four strings back in the
 * same order.
 */
package ru.quasano.money.payments.payment.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import goods.DigitalGoodModel;

/**
 * Parcelable wrapper for {@link DigitalGoodModel}
 */
public class GoodParc implements Parcelable {
    public static final Creator<GoodParc> CREATOR = new Creator<GoodParc>() {
        @Override
        public GoodParc createFromParcel(Parcel in) {
            return new GoodParc(in);
        }

        @Override
        public GoodParc[] newArray(int size) {
            return new GoodParc[size];
        }
    };
    private final DigitalGoodModel good;

    @Nullable
    public DigitalGoodModel getGood() {
        return good;
    }

    /**
     * Rejects null with a NullPointerException, so a wrapper built here always holds a model.
     */
    public GoodParc(@Nullable DigitalGoodModel good) {
        if (null == good) {
            throw new NullPointerException("good is null");
        }
        this.good = good;
    }

    /**
     * Reads must follow the write order in writeToParcel (serial, secret, secretUrl,
     * merchantArticleId); changing the order on only one side would put values into the wrong
     * fields.
     */
    private GoodParc(Parcel in) {
        String serial = in.readString();
        String secret = in.readString();
        String secretUrl = in.readString();
        String merchantArticleId = in.readString();
        good = new DigitalGoodModel(serial, secret, secretUrl, merchantArticleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(good.serial);
        dest.writeString(good.secret);
        dest.writeString(good.secretUrl);
        dest.writeString(good.merchantArticleId);
    }
}

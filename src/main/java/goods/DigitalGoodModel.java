/*
 * Immutable value class for one digital good, read from JSON through Gson's SerializedName keys.
 * Equality and hashing compare all four fields with null-aware checks, so two goods match only
 * when serial, secret, link and article id all match. toString prints just the serial and the
 * article id.
 */
package goods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Цифровой товар, полученный в результате платежа: серийный номер, секрет и ссылка на него.
 */
public final class DigitalGoodModel {

    /**
     * Серийный номер товара
     */
    @SerializedName("serial")
    @NonNull
    public final String serial;

    /**
     * Секрет товара (например, пин-код)
     */
    @SerializedName("secret")
    @NonNull
    public final String secret;

    /**
     * Ссылка на секрет товара
     */
    @SerializedName("secretUrl")
    @Nullable
    public final String secretUrl;

    /**
     * Идентификатор товара в системе магазина
     */
    @SerializedName("merchantArticleId")
    @NonNull
    public final String merchantArticleId;

    /**
     * The NonNull marks are annotations only; the constructor does not check its arguments, so a
     * null passes through as is.
     */
    public DigitalGoodModel(
            @NonNull String serial,
            @NonNull String secret,
            @Nullable String secretUrl,
            @NonNull String merchantArticleId
    ) {
        this.serial = serial;
        this.secret = secret;
        this.secretUrl = secretUrl;
        this.merchantArticleId = merchantArticleId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so only exact DigitalGoodModel instances can be
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        DigitalGoodModel that = (DigitalGoodModel) o;

        // Objects.equals counts two nulls as equal, which matters for secretUrl, the one nullable
        // field.
        return Objects.equals(serial, that.serial)
                && Objects.equals(secret, that.secret)
                && Objects.equals(secretUrl, that.secretUrl)
                && Objects.equals(merchantArticleId, that.merchantArticleId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serial, secret, secretUrl, merchantArticleId);
    }

    /**
     * The secret is left out.
     */
    @Override
    public String toString() {
        return "DigitalGoodModel{" +
                "serial='" + serial + '\'' +
                ", merchantArticleId='" + merchantArticleId + '\'' +
                '}';
    }
}

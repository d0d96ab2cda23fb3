/*
 * Holds two lists of DigitalGoodModel read from JSON under the keys article and bonus; either list
 * may be null. Equality and hashing delegate to the lists, so they compare the lists element by
 * element through DigitalGoodModel.equals.
 */
package goods;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Цифровые товары операции: купленные товары и бонусы к ним.
 */
public final class DigitalGoodsModel {

    /**
     * Купленные товары
     */
    @SerializedName("article")
    @Nullable
    public final List<DigitalGoodModel> article;

    /**
     * Бонусы
     */
    @SerializedName("bonus")
    @Nullable
    public final List<DigitalGoodModel> bonus;

    /**
     * Both lists are stored as given, not copied, so later changes the caller makes to them show
     * through here.
     */
    public DigitalGoodsModel(@Nullable List<DigitalGoodModel> article, @Nullable List<DigitalGoodModel> bonus) {
        this.article = article;
        this.bonus = bonus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DigitalGoodsModel that = (DigitalGoodsModel) o;

        // A null list equals only another null list, so an empty list and a null one differ.
        return Objects.equals(article, that.article) && Objects.equals(bonus, that.bonus);
    }

    @Override
    public int hashCode() {
        return Objects.hash(article, bonus);
    }

    @Override
    public String toString() {
        return "DigitalGoodsModel{" +
                "article=" + article +
                ", bonus=" + bonus +
                '}';
    }
}

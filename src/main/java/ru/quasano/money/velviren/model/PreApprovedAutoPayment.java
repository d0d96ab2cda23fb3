/*
 * Autopayment API model that adds category ids, a history record id, a title, a monthly process
 * day and the next process date to the base fields. equals and hashCode first defer to
 * BaseAutoPayment and then add the fields declared here. Two instances are equal only when both
 * levels match.
 */
package ru.quasano.money.velviren.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import datetime.DateTime;

import ru.quasano.money.payments.payment.api.model.ShortDateTimeTypeAdapter;

/**
 * Api-модель предодобренного автоплатежа
 */
public final class PreApprovedAutoPayment extends BaseAutoPayment {

    /**
     * Compared with List.equals, so the same ids in a different order make two instances unequal.
     */
    @SerializedName("categoryIds")
    public List<String> categoryIds;

    @SerializedName("initialHistoryRecordId")
    public String initialHistoryRecordId;

    @SerializedName("title")
    public String title;

    /** Дата след. списания */
    @JsonAdapter(ShortDateTimeTypeAdapter.class)
    @SerializedName("nextProcessDate")
    public DateTime nextProcessDate;

    /** День месяца автоплатежа */
    @SerializedName("processDay")
    public int processDay;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base fields (id, scid, elsaRoEnabled, amount) must match before the subclass
        // fields are checked.
        if (!super.equals(o)) return false;

        PreApprovedAutoPayment that = (PreApprovedAutoPayment) o;

        if (processDay != that.processDay) return false;
        if (!Objects.equals(categoryIds, that.categoryIds)) return false;
        if (!Objects.equals(initialHistoryRecordId, that.initialHistoryRecordId))
            return false;
        if (!Objects.equals(title, that.title)) return false;
        return Objects.equals(nextProcessDate, that.nextProcessDate);
    }

    @Override
    public int hashCode() {
        // Starts from the base hash so the base fields count, then folds in the fields that equals
        // checks here; processDay is added as its raw int value.
        int result = super.hashCode();
        result = 31 * result + (categoryIds != null ? categoryIds.hashCode() : 0);
        result = 31 * result + (initialHistoryRecordId != null ? initialHistoryRecordId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (nextProcessDate != null ? nextProcessDate.hashCode() : 0);
        result = 31 * result + processDay;
        return result;
    }

    @Override
    public String toString() {
        // Lists the subclass fields first and then repeats the base fields by hand, since
        // BaseAutoPayment.toString is not called.
        return "PreApprovedAutoPayment{" +
                "categoryIds=" + categoryIds +
                ", initialHistoryRecordId='" + initialHistoryRecordId + '\'' +
                ", title='" + title + '\'' +
                ", nextProcessDate=" + nextProcessDate +
                ", processDay=" + processDay +
                ", id='" + id + '\'' +
                ", scid='" + scid + '\'' +
                ", elsaRoEnabled=" + elsaRoEnabled +
                ", amount=" + amount +
                '}';
    }
}

/*
 * Holds one wallet operation as public final fields that Gson fills from the server's JSON and
 * that code builds through the nested Builder. The builder collects values with chained setters,
 * and create() hands the builder to the protected constructor, which copies each value once; the
 * details-response subclass reuses that constructor. The three nested enums carry the wire codes
 * the JSON uses and expose them to the coded lookup. Equality, hashing and the string form all
 * cover the same fields, so two operations with the same field values are equal and hash alike.
 */
package ru.quasano.money.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.datetime.format.CodedEnumLookup;
import callador.ShowcaseReferenceUtils;
import datetime.DateTime;
import goods.DigitalGoodsModel;
import ru.quasano.money.core.model.Currency;
import spending.SpendingCategory;

/**
 * Операция из истории операций кошелька.
 * <p>
 * Fields are public and final, as callers read them directly; a new instance is made through
 * {@link Builder}. {@link OperationDetailsResponse} extends it with the error of a details request. Gson fills the fields by their serialized names, bypassing the builder, so its
 * defaults apply only to operations built in code.
 */
public class Operation {

    /**
     * Идентификатор операции
     */
    @SerializedName("operation_id")
    @NonNull
    public final String operationId;

    /**
     * Статус операции
     */
    @SerializedName("status")
    @NonNull
    public final OperationStatus status;

    /**
     * Дата и время совершения операции
     */
    @SerializedName("datetime")
    public final DateTime datetime;

    /**
     * Краткое описание операции
     */
    @SerializedName("title")
    public final String title;

    /**
     * Идентификатор шаблона платежа, по которому совершена операция
     */
    @SerializedName("pattern_id")
    public final String patternId;

    /**
     * Идентификатор группы, к которой относится операция (например, "pattern_123" или "mcc_5411")
     */
    @SerializedName("group_id")
    public final String groupId;

    /**
     * Направление движения средств
     */
    @SerializedName("direction")
    @NonNull
    public final Direction direction;

    /**
     * Сумма операции
     */
    @SerializedName("amount")
    @NonNull
    public final BigDecimal amount;

    /**
     * Валюта суммы операции
     */
    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("amount_currency")
    @NonNull
    public final Currency amountCurrency;

    /**
     * Сумма обмена валюты
     */
    @SerializedName("exchange_amount")
    public final BigDecimal exchangeAmount;

    /**
     * Валюта суммы обмена
     */
    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("exchange_amount_currency")
    public final Currency exchangeAmountCurrency;

    /**
     * Сумма к оплате
     */
    @SerializedName("amount_due")
    public final BigDecimal amountDue;

    /**
     * Валюта суммы к оплате
     */
    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("amount_due_currency")
    public final Currency amountDueCurrency;

    /**
     * Комиссия
     */
    @SerializedName("fee")
    public final BigDecimal fee;

    /**
     * Валюта комиссии
     */
    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("fee_currency")
    public final Currency feeCurrency;

    /**
     * Метка платежа
     */
    @SerializedName("label")
    public final String label;

    /**
     * Операция добавлена в избранное
     */
    @SerializedName("favorite")
    public final boolean favorite;

    /**
     * Тип операции
     */
    @SerializedName("type")
    @NonNull
    public final Type type;

    /**
     * Отправитель перевода
     */
    @SerializedName("sender")
    public final String sender;

    /**
     * Получатель перевода
     */
    @SerializedName("recipient")
    public final String recipient;

    /**
     * Тип идентификатора получателя
     */
    @SerializedName("recipient_type")
    public final PayeeIdentifierType recipientType;

    /**
     * Сообщение получателю
     */
    @SerializedName("message")
    public final String message;

    /**
     * Комментарий к операции
     */
    @SerializedName("comment")
    public final String comment;

    /**
     * Перевод защищён кодом протекции
     */
    @SerializedName("codepro")
    public final boolean codepro;

    /**
     * Код протекции
     */
    @SerializedName("protection_code")
    public final String protectionCode;

    /**
     * Дата и время истечения срока действия кода протекции
     */
    @SerializedName("expires")
    public final DateTime expires;

    /**
     * Дата и время, до которых получатель может принять перевод
     */
    @SerializedName("answer_datetime")
    public final DateTime answerDatetime;

    /**
     * Детальное описание операции
     */
    @SerializedName("details")
    public final String details;

    /**
     * Операцию можно повторить
     */
    @SerializedName("repeatable")
    public final boolean repeatable;

    /**
     * Параметры платежа, по которым можно его повторить
     */
    @SerializedName("payment_parameters")
    public final Map<String, String> paymentParameters;

    /**
     * Цифровые товары, полученные в результате операции
     */
    @SerializedName("digital_goods")
    public final DigitalGoodsModel digitalGoods;

    /**
     * Действия, доступные для операции
     */
    @SerializedName("available_operations")
    public final List<AvailableOperation> availableOperations;

    /**
     * Операция совершена через СБП
     */
    @SerializedName("is_sbp_operation")
    public final boolean sbpOperation;

    /**
     * Категории расходов, на которые разбита операция
     */
    @SerializedName("categories")
    public final List<SpendingCategory> categories;

    protected Operation(@NonNull Builder builder) {
        operationId = builder.operationId;
        status = builder.status;
        datetime = builder.datetime;
        title = builder.title;
        patternId = builder.patternId;
        groupId = builder.groupId;
        direction = builder.direction;
        amount = builder.amount;
        amountCurrency = builder.amountCurrency;
        exchangeAmount = builder.exchangeAmount;
        exchangeAmountCurrency = builder.exchangeAmountCurrency;
        amountDue = builder.amountDue;
        amountDueCurrency = builder.amountDueCurrency;
        fee = builder.fee;
        feeCurrency = builder.feeCurrency;
        label = builder.label;
        favorite = builder.favorite;
        type = builder.type;
        sender = builder.sender;
        recipient = builder.recipient;
        recipientType = builder.recipientType;
        message = builder.message;
        comment = builder.comment;
        // The builder spells this codePro while the field is codepro; renaming either means
        // touching the builder setter, this line and the parcel code that reads and writes it.
        codepro = builder.codePro;
        protectionCode = builder.protectionCode;
        expires = builder.expires;
        answerDatetime = builder.answerDatetime;
        details = builder.details;
        repeatable = builder.repeatable;
        paymentParameters = builder.paymentParameters;
        digitalGoods = builder.digitalGoods;
        availableOperations = builder.availableOperations;
        sbpOperation = builder.sbpOperation;
        categories = builder.categories;
    }

    /**
     * The four boolean getters only return their fields; the fields are public too, so both ways
     * of reading give the same value.
     */
    public boolean isFavorite() {
        return favorite;
    }

    public boolean isCodePro() {
        return codepro;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public boolean isSbpOperation() {
        return sbpOperation;
    }

    /**
     * Returns true when the operation has an icon of its own, one that does not come from a
     * showcase: P2P and 2185 operations are shown with a wallet icon chosen by their direction
     * (see CallaDor.getIconForOperation).
     */
    public boolean hasIcon() {
        // Only patternId is passed to the two checks; the type, title and direction play no part
        // in the answer.
        return ShowcaseReferenceUtils.isP2pReference(patternId)
                || ShowcaseReferenceUtils.isTwoOneEightFiveReference(patternId);
    }

    @Override
    public boolean equals(Object o) {
        // Same instance: equal without comparing any field.
        if (this == o) return true;
        // getClass rather than instanceof, so an Operation never equals an
        // OperationDetailsResponse even when every shared field matches, and the subclass can add
        // its error to the comparison without breaking symmetry.
        if (o == null || getClass() != o.getClass()) return false;

        Operation operation = (Operation) o;

        // The booleans are compared first because they are cheapest. Enums compare with ==, each
        // constant being a single instance; currencies also compare with ==, so they match only
        // when they are the same instance. Amounts go through BigDecimal.equals, which also
        // compares scale: 10.0 and 10.00 are not equal here, though compareTo would treat them as
        // the same. Lists compare element by element in order, so the same categories in another
        // order make two operations differ.
        return favorite == operation.favorite
                && codepro == operation.codepro
                && repeatable == operation.repeatable
                && sbpOperation == operation.sbpOperation
                && Objects.equals(operationId, operation.operationId)
                && status == operation.status
                && Objects.equals(datetime, operation.datetime)
                && Objects.equals(title, operation.title)
                && Objects.equals(patternId, operation.patternId)
                && Objects.equals(groupId, operation.groupId)
                && direction == operation.direction
                && Objects.equals(amount, operation.amount)
                && amountCurrency == operation.amountCurrency
                && Objects.equals(exchangeAmount, operation.exchangeAmount)
                && exchangeAmountCurrency == operation.exchangeAmountCurrency
                && Objects.equals(amountDue, operation.amountDue)
                && amountDueCurrency == operation.amountDueCurrency
                && Objects.equals(fee, operation.fee)
                && feeCurrency == operation.feeCurrency
                && Objects.equals(label, operation.label)
                && type == operation.type
                && Objects.equals(sender, operation.sender)
                && Objects.equals(recipient, operation.recipient)
                && recipientType == operation.recipientType
                && Objects.equals(message, operation.message)
                && Objects.equals(comment, operation.comment)
                && Objects.equals(protectionCode, operation.protectionCode)
                && Objects.equals(expires, operation.expires)
                && Objects.equals(answerDatetime, operation.answerDatetime)
                && Objects.equals(details, operation.details)
                && Objects.equals(paymentParameters, operation.paymentParameters)
                && Objects.equals(digitalGoods, operation.digitalGoods)
                && Objects.equals(availableOperations, operation.availableOperations)
                && Objects.equals(categories, operation.categories);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the 34 fields that equals compares, so equal operations get equal hashes;
        // adding a field to one of the two methods without the other breaks that contract. Because
        // BigDecimal's hash also depends on scale, 10.0 and 10.00 hash differently, in line with
        // equals.
        return Objects.hash(operationId, status, datetime, title, patternId, groupId, direction, amount,
                amountCurrency, exchangeAmount, exchangeAmountCurrency, amountDue, amountDueCurrency, fee,
                feeCurrency, label, favorite, type, sender, recipient, recipientType, message, comment,
                codepro, protectionCode, expires, answerDatetime, details, repeatable, paymentParameters,
                digitalGoods, availableOperations, sbpOperation, categories);
    }

    /**
     * The protection code is a secret and is left out.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null title prints as title='null' and an
        // empty one as title=''; enums, amounts and nested objects print through their own
        // toString. OperationDetailsResponse places this text after its error.
        return "Operation{" +
                "operationId='" + operationId + '\'' +
                ", status=" + status +
                ", datetime=" + datetime +
                ", title='" + title + '\'' +
                ", patternId='" + patternId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", direction=" + direction +
                ", amount=" + amount +
                ", amountCurrency=" + amountCurrency +
                ", exchangeAmount=" + exchangeAmount +
                ", exchangeAmountCurrency=" + exchangeAmountCurrency +
                ", amountDue=" + amountDue +
                ", amountDueCurrency=" + amountDueCurrency +
                ", fee=" + fee +
                ", feeCurrency=" + feeCurrency +
                ", label='" + label + '\'' +
                ", favorite=" + favorite +
                ", type=" + type +
                ", sender='" + sender + '\'' +
                ", recipient='" + recipient + '\'' +
                ", recipientType=" + recipientType +
                ", message='" + message + '\'' +
                ", comment='" + comment + '\'' +
                ", codepro=" + codepro +
                ", expires=" + expires +
                ", answerDatetime=" + answerDatetime +
                ", details='" + details + '\'' +
                ", repeatable=" + repeatable +
                ", paymentParameters=" + paymentParameters +
                ", digitalGoods=" + digitalGoods +
                ", availableOperations=" + availableOperations +
                ", sbpOperation=" + sbpOperation +
                ", categories=" + categories +
                '}';
    }

    /**
     * Направление движения средств. Порядок значений хранится в БД (OperationDirectionConverter),
     * поэтому его нельзя менять.
     */
    public enum Direction implements CodedEnumLookup.CodedValue<Direction> {
        /**
         * Зачисление
         */
        @SerializedName("in")
        INCOMING("in"),

        /**
         * Списание
         */
        @SerializedName("out")
        OUTGOING("out");

        @NonNull
        public final String code;

        Direction(@NonNull String code) {
            this.code = code;
        }

        @NonNull
        @Override
        public Direction[] getValues() {
            // values() returns a fresh copy of the constants array on every call, so a caller may
            // change the result without affecting the enum.
            return values();
        }

        @NonNull
        @Override
        public String getCode() {
            // Returns the wire code, "in" for INCOMING and "out" for OUTGOING, which is the value
            // the coded lookup works with.
            return code;
        }
    }

    /**
     * Тип операции. Порядок значений хранится в БД (OperationTypeConverter), поэтому новые
     * значения добавляются только в конец.
     */
    public enum Type implements CodedEnumLookup.CodedValue<Type> {
        /**
         * Исходящий платёж в магазин
         */
        @SerializedName("payment-shop")
        PAYMENT_SHOP("payment-shop"),

        /**
         * Исходящий перевод
         */
        @SerializedName("outgoing-transfer")
        OUTGOING_TRANSFER("outgoing-transfer"),

        /**
         * Зачисление
         */
        @SerializedName("deposition")
        DEPOSITION("deposition"),

        /**
         * Входящий перевод
         */
        @SerializedName("incoming-transfer")
        INCOMING_TRANSFER("incoming-transfer"),

        /**
         * Входящий перевод с кодом протекции
         */
        @SerializedName("incoming-transfer-protected")
        INCOMING_TRANSFER_PROTECTED("incoming-transfer-protected"),

        /**
         * Обмен валюты
         */
        @SerializedName("currency-exchange")
        CURRENCY_EXCHANGE("currency-exchange");

        @NonNull
        public final String code;

        Type(@NonNull String code) {
            this.code = code;
        }

        @NonNull
        @Override
        public Type[] getValues() {
            // A new copy of the constants array on each call, as in Direction.
            return values();
        }

        @NonNull
        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Действие, доступное для операции. Хранится в БД своим кодом.
     */
    public enum AvailableOperation implements CodedEnumLookup.CodedValue<AvailableOperation> {
        /**
         * Повтор операции
         */
        @SerializedName("repeat")
        REPEAT("repeat");

        /**
         * Equals the serialized name, so "repeat" read from JSON and "repeat" read by its code
         * both give REPEAT.
         */
        @NonNull
        public final String code;

        AvailableOperation(@NonNull String code) {
            this.code = code;
        }

        @NonNull
        @Override
        public AvailableOperation[] getValues() {
            return values();
        }

        @NonNull
        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Builds an {@link Operation}. Amount defaults to zero in rubles, payment parameters, available
     * operations and categories default to empty; everything else that is not set stays null or
     * false.
     */
    public static class Builder {

        /**
         * Fields start null or false unless a default is given below; setters only store a value,
         * so a later call overwrites an earlier one.
         */
        private String operationId;
        private OperationStatus status;
        private DateTime datetime;
        private String title;
        private String patternId;
        private String groupId;
        private Direction direction;
        /**
         * Zero in rubles fills the two non-null amount fields for an operation built without them;
         * setting only a currency keeps the zero, and setting only an amount keeps rubles.
         */
        private BigDecimal amount = BigDecimal.ZERO;
        private Currency amountCurrency = Currency.RUB;
        private BigDecimal exchangeAmount;
        private Currency exchangeAmountCurrency;
        private BigDecimal amountDue;
        private Currency amountDueCurrency;
        private BigDecimal fee;
        private Currency feeCurrency;
        private String label;
        private boolean favorite;
        private Type type;
        private String sender;
        private String recipient;
        private PayeeIdentifierType recipientType;
        private String message;
        private String comment;
        private boolean codePro;
        private String protectionCode;
        private DateTime expires;
        private DateTime answerDatetime;
        private String details;
        private boolean repeatable;
        /**
         * Collections.emptyMap and emptyList are immutable shared instances, so an operation left
         * with these defaults cannot have entries added to them; a builder given its own
         * collection keeps that one instead.
         */
        private Map<String, String> paymentParameters = Collections.emptyMap();
        private DigitalGoodsModel digitalGoods;
        private List<AvailableOperation> availableOperations = Collections.emptyList();
        private boolean sbpOperation;
        private List<SpendingCategory> categories = Collections.emptyList();

        @NonNull
        public Builder operationId(@NonNull String operationId) {
            this.operationId = operationId;
            return this;
        }

        @NonNull
        public Builder status(@NonNull OperationStatus status) {
            this.status = status;
            return this;
        }

        @NonNull
        public Builder datetime(@Nullable DateTime datetime) {
            this.datetime = datetime;
            return this;
        }

        @NonNull
        public Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        /**
         * patternId is the only input of hasIcon, so the value set here decides that answer.
         */
        @NonNull
        public Builder patternId(@Nullable String patternId) {
            this.patternId = patternId;
            return this;
        }

        @NonNull
        public Builder groupId(@Nullable String groupId) {
            this.groupId = groupId;
            return this;
        }

        @NonNull
        public Builder direction(@NonNull Direction direction) {
            this.direction = direction;
            return this;
        }

        /**
         * Replaces the zero default; the scale of the given value is kept and takes part in equals
         * and hashCode.
         */
        @NonNull
        public Builder amount(@NonNull BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        @NonNull
        public Builder amountCurrency(@NonNull Currency amountCurrency) {
            this.amountCurrency = amountCurrency;
            return this;
        }

        @NonNull
        public Builder exchangeAmount(@Nullable BigDecimal exchangeAmount) {
            this.exchangeAmount = exchangeAmount;
            return this;
        }

        @NonNull
        public Builder exchangeAmountCurrency(@Nullable Currency exchangeAmountCurrency) {
            this.exchangeAmountCurrency = exchangeAmountCurrency;
            return this;
        }

        @NonNull
        public Builder amountDue(@Nullable BigDecimal amountDue) {
            this.amountDue = amountDue;
            return this;
        }

        @NonNull
        public Builder amountDueCurrency(@Nullable Currency amountDueCurrency) {
            this.amountDueCurrency = amountDueCurrency;
            return this;
        }

        @NonNull
        public Builder fee(@Nullable BigDecimal fee) {
            this.fee = fee;
            return this;
        }

        @NonNull
        public Builder feeCurrency(@Nullable Currency feeCurrency) {
            this.feeCurrency = feeCurrency;
            return this;
        }

        @NonNull
        public Builder label(@Nullable String label) {
            this.label = label;
            return this;
        }

        @NonNull
        public Builder favorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        @NonNull
        public Builder type(@NonNull Type type) {
            this.type = type;
            return this;
        }

        @NonNull
        public Builder sender(@Nullable String sender) {
            this.sender = sender;
            return this;
        }

        @NonNull
        public Builder recipient(@Nullable String recipient) {
            this.recipient = recipient;
            return this;
        }

        @NonNull
        public Builder recipientType(@Nullable PayeeIdentifierType recipientType) {
            this.recipientType = recipientType;
            return this;
        }

        @NonNull
        public Builder message(@Nullable String message) {
            this.message = message;
            return this;
        }

        @NonNull
        public Builder comment(@Nullable String comment) {
            this.comment = comment;
            return this;
        }

        @NonNull
        public Builder codePro(boolean codePro) {
            this.codePro = codePro;
            return this;
        }

        @NonNull
        public Builder protectionCode(@Nullable String protectionCode) {
            this.protectionCode = protectionCode;
            return this;
        }

        @NonNull
        public Builder expires(@Nullable DateTime expires) {
            this.expires = expires;
            return this;
        }

        @NonNull
        public Builder answerDatetime(@Nullable DateTime answerDatetime) {
            this.answerDatetime = answerDatetime;
            return this;
        }

        @NonNull
        public Builder details(@Nullable String details) {
            this.details = details;
            return this;
        }

        @NonNull
        public Builder repeatable(boolean repeatable) {
            this.repeatable = repeatable;
            return this;
        }

        /**
         * Replaces the empty default; the map is kept by reference, so later changes to it show in
         * every operation already created from this builder.
         */
        @NonNull
        public Builder paymentParameters(@NonNull Map<String, String> paymentParameters) {
            this.paymentParameters = paymentParameters;
            return this;
        }

        @NonNull
        public Builder digitalGoods(@Nullable DigitalGoodsModel digitalGoods) {
            this.digitalGoods = digitalGoods;
            return this;
        }

        @NonNull
        public Builder availableOperations(@NonNull List<AvailableOperation> availableOperations) {
            this.availableOperations = availableOperations;
            return this;
        }

        @NonNull
        public Builder sbpOperation(boolean sbpOperation) {
            this.sbpOperation = sbpOperation;
            return this;
        }

        /**
         * Accepts null, unlike paymentParameters and availableOperations, so create() may yield an
         * operation whose categories field is null.
         */
        @NonNull
        public Builder categories(@Nullable List<SpendingCategory> categories) {
            this.categories = categories;
            return this;
        }

        /**
         * Each call builds a new Operation from the current state, so one builder can create
         * several operations; they share any list or map the builder holds.
         */
        @NonNull
        public Operation create() {
            return new Operation(this);
        }
    }
}

/*
 * Maps operations and their digital goods between database entities and the Operation model.
 * Reading goes through Operation.Builder, which sets required fields directly and optional ones
 * only when present. Writing passes the model's fields by position into OperationEntity, turning
 * dates into milliseconds through DateFormatter and nested goods and available operations into
 * their entity and code forms.
 */
package app.mapping

import app.database.model.GoodEntity
import app.datetime.format.DateFormatter
import common.extensions.createFromCodes
import goods.DigitalGoodModel
import goods.DigitalGoodsModel
import ru.quasano.money.database.entity.OperationEntity
import ru.quasano.money.model.Operation
import ru.quasano.money.showcase.model.ShowcaseReference

fun GoodEntity.toDigitalGood(): DigitalGoodModel {
    return DigitalGoodModel(serial, secret, secretUrl, merchantArticleId)
}

fun DigitalGoodModel.toDigitalGoodEntity() =
    GoodEntity(serial, secret, secretUrl, merchantArticleId)

fun OperationEntity.toOperation(): Operation =
    Operation.Builder().apply {
        operationId(operationId)
        status(status)
        title(title)
        patternId(patternId)
        direction(direction)
        amountDue(amountDue)
        fee(fee)
        label(label)
        favorite(isFavorite)
        type(type)
        sender(sender)
        recipient(recipient)
        recipientType(recipientType)
        message(message)
        comment(comment)
        codePro(isCodePro)
        protectionCode(protectionCode)
        expires(DateFormatter.fromMillis(expires))
        answerDatetime(DateFormatter.fromMillis(answerDatetime))
        details(details)
        repeatable(isRepeatable)
        sbpOperation(isSbpOperation)
        // Optional values are applied only when non-null, so the builder keeps its own default for
        // each missing one.
        groupId?.let { groupId(it) }
        amount?.let { amount(it) }
        amountCurrency?.let { amountCurrency(it) }
        exchangeAmount?.let { exchangeAmount(it) }
        exchangeAmountCurrency?.let { exchangeAmountCurrency(it) }
        amountDueCurrency?.let { amountDueCurrency(it) }
        feeCurrency?.let { feeCurrency(it) }
        // The stored time is read back in the GMT time zone, and a null result from fromMillis
        // leaves datetime unset.
        DateFormatter.fromMillis(datetime)
            ?.withTimeZone(DateFormatter.gmtTimeZone)
            ?.let { datetime(it) }
        paymentParameters?.let { paymentParameters(it) }
        // Digital goods are attached only if at least one list has items. For example, an empty
        // article list with a null bonus sets nothing, while a null article with one bonus item
        // yields a model whose article list is null.
        if (!article.isNullOrEmpty() || !bonus.isNullOrEmpty()) {
            digitalGoods(
                DigitalGoodsModel(
                    article?.map(GoodEntity::toDigitalGood),
                    bonus?.map(GoodEntity::toDigitalGood)
                )
            )
        }
        // Stored codes are turned back into AvailableOperation values by createFromCodes, which
        // also receives REPEAT.
        availableOperations?.let {
            availableOperations(
                it.createFromCodes(
                    Operation.AvailableOperation.REPEAT
                )
            )
        }
    }.create()

/**
 * The account id is not part of Operation, so the caller must supply it. paymentParameters are
 * copied into a new HashMap, and the last argument is always ShowcaseReference.Format.JSON.
 */
fun Operation.toOperationEntity(accountId: String) =
    OperationEntity(
        operationId,
        accountId,
        status,
        DateFormatter.toMillis(datetime),
        title,
        patternId,
        groupId,
        direction,
        amount,
        amountCurrency,
        exchangeAmount,
        exchangeAmountCurrency,
        amountDue,
        amountDueCurrency,
        fee,
        feeCurrency,
        label,
        isFavorite,
        type,
        sender,
        recipient,
        recipientType,
        message,
        comment,
        isCodePro,
        protectionCode,
        DateFormatter.toMillis(expires),
        DateFormatter.toMillis(answerDatetime),
        details,
        isRepeatable,
        paymentParameters?.let(::HashMap),
        digitalGoods?.article?.map(DigitalGoodModel::toDigitalGoodEntity),
        digitalGoods?.bonus?.map(DigitalGoodModel::toDigitalGoodEntity),
        availableOperations?.map { it.code },
        isSbpOperation,
        ShowcaseReference.Format.JSON
    )

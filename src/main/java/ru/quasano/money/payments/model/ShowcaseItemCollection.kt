package ru.quasano.money.payments.model

import ru.quasano.money.utils.LongKeyedCollection

/**
 * Базовая реализация для реализации понятия показ. Например: категория или витрина.
 * Генерационное поколение 1. т.к. включает только то что находится на поверхности.
 * Дочерние элементы проиндексированы по идентификатору
 */
abstract class ShowcaseItemCollection (items: List<ShowcaseItem> = emptyList())
    :  LongKeyedCollection<Long, ShowcaseItem>(items), ShowcaseItem {

    /**
     * Поколение, к которому отнесена категория. Поколение 1 - видимое на поверхности.
     */
    var categoryLevel: Int = 1
}

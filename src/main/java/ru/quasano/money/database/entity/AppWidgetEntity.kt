/*
 * Room row binding an app widget to an account and a widget type; widgetId is the primary key, so
 * each widget has one row, and the type is stored via AppWidgetTypeConverter.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.AppWidgetTypeConverter
import ru.quasano.money.appwidget.AppWidgetType

@Entity
@TypeConverters(AppWidgetTypeConverter::class)
data class AppWidgetEntity(
        @PrimaryKey
        @ColumnInfo(name="widgetId")
        val widgetId: Int,
        @ColumnInfo(name="account_id")
        val accountId: String,
        @ColumnInfo(name = "widgetType")
        val widgetType: AppWidgetType
)

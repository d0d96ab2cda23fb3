/*
 * Declares the Room database: it lists the fourteen entity tables, the schema version and the type
 * converters, and exposes one abstract getter per DAO, which Room implements in a generated
 * subclass. Other code reaches the tables only through these getters, and the logout cleaner and
 * the migrations in this package work against this schema.
 */
package ru.quasano.money.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converters.BigDecimalConverter
import converters.CurrencyConverter
import converters.StringListConverter
import converters.StringMapConverter
import app.database.dao.AppWidgetDataSource
import app.database.dao.CategoryDataSource
import app.database.dao.McbpCardStorage
import app.database.dao.OperationDao
import app.database.dao.PaymentStorage
import app.database.dao.SbpBankStorage
import app.database.dao.SearchQueryStorage
import app.database.dao.ShowcaseCategoryDao
import app.database.dao.ShowcaseDao
import app.database.dao.ShowcaseReferenceDao
import ru.quasano.money.database.dao.YmAccountDao
import ru.quasano.money.database.entity.AppWidgetEntity
import ru.quasano.money.database.entity.CategoryRepresentationEntity
import ru.quasano.money.database.entity.McbpCardEntity
import ru.quasano.money.database.entity.MccEntity
import ru.quasano.money.database.entity.OperationEntity
import ru.quasano.money.database.entity.PaymentEntity
import ru.quasano.money.database.entity.SbpBankEntity
import ru.quasano.money.database.entity.ScidEntity
import ru.quasano.money.database.entity.SearchQueryEntity
import ru.quasano.money.database.entity.ShowcaseCategoryEntity
import ru.quasano.money.database.entity.ShowcaseReferenceCategoryCrossRef
import ru.quasano.money.database.entity.ShowcaseReferenceEntity
import ru.quasano.money.database.entity.ShowcaseRepresentationEntity
import ru.quasano.money.database.entity.YmAccountEntity

/**
 * Version 6 is where the migration chain from 1 ends, so any entity change here needs a version
 * bump and a matching Migration. With exportSchema false Room writes no schema JSON file, so past
 * schemas are not kept for migration tests.
 */
@Database(
    entities = [
        SbpBankEntity::class,
        McbpCardEntity::class,
        OperationEntity::class,
        YmAccountEntity::class,
        PaymentEntity::class,
        SearchQueryEntity::class,
        AppWidgetEntity::class,
        ShowcaseReferenceEntity::class,
        ShowcaseReferenceCategoryCrossRef::class,
        ShowcaseCategoryEntity::class,
        CategoryRepresentationEntity::class,
        MccEntity::class,
        ShowcaseRepresentationEntity::class,
        ScidEntity::class
    ],
    version = 6,
    exportSchema = false
)
/**
 * Converters set on the database class apply to every entity and DAO, so fields of the types they
 * handle can be read and written.
 */
@TypeConverters(
    StringListConverter::class,
    StringMapConverter::class,
    BigDecimalConverter::class,
    CurrencyConverter::class
)
/**
 * It is abstract so Room can generate the implementation, and it is built through Room's builder
 * rather than directly.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getYmAccountDao(): YmAccountDao

    abstract fun getAppWidgetDataSource(): AppWidgetDataSource

    abstract fun getTransactionalDao(): CategoryDataSource

    abstract fun getMcbpCardStorage(): McbpCardStorage

    abstract fun getOperationsDao(): OperationDao

    abstract fun getPaymentStorage(): PaymentStorage

    abstract fun getSbpBankStorage(): SbpBankStorage

    abstract fun getSearchQueryStorage(): SearchQueryStorage

    abstract fun getShowcaseCategoryDao(): ShowcaseCategoryDao

    abstract fun getShowcaseRepresentationDao(): ShowcaseDao

    abstract fun getShowcaseReferenceDao(): ShowcaseReferenceDao
}

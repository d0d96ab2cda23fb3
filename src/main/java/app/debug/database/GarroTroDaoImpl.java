/*
 * Persists GarroTroEntity rows through Room. The constructor builds an insertion adapter that
 * writes all nine columns with INSERT OR REPLACE and a shared statement that deletes rows by name,
 * and both are bound to the same RoomDatabase. The adapter's bind step must fill the placeholders
 * in the exact order its column list gives, or values land in the wrong columns.
 */
package app.debug.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.quasano.money.databaseDebug.entity.GarroTroEntity;

/**
 * Room DAO for GarroTroEntity that holds one insert adapter and one shared delete statement for
 * the database.
 */
public final class GarroTroDaoImpl implements CacheDao{
    /**
     * Database handed to both statement holders, which compile their SQL against it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GarroTroEntity> __insertionAdapterOfGarroTroEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteHosts;



       public GarroTroDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous subclass supplies the insert SQL and the per-entity binding, and Room reuses
        // the compiled statement for later inserts.
        this.__insertionAdapterOfGarroTroEntity = new EntityInsertionAdapter<GarroTroEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides on a unique or primary key overwrite the
                // stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `GarroTroEntity` (`name`,`clientId`,`authCenterClientId`,`yandexPassportClientId`,`serverOperations`,`paymentApi`,`cardsPanTokenApi`,`mcbpApi`,`debugCertificate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GarroTroEntity value) {
                // Placeholders are 1-based and follow the column list in createQuery; each
                // nullable text field is checked first so that a null value is stored as SQL NULL.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClientId());
                }
                if (value.getAuthCenterClientId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAuthCenterClientId());
                }
                if (value.getYandexPassportClientId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getYandexPassportClientId());
                }
                if (value.getServerOperations() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getServerOperations());
                }
                if (value.getPaymentApi() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPaymentApi());
                }
                if (value.getCardsPanTokenApi() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCardsPanTokenApi());
                }
                if (value.getMcbpApi() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMcbpApi());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as an integer: true binds 1
                // and false binds 0 in slot 9.
                _tmp = value.getDebugCertificate() ? 1 : 0;
                stmt.bindLong(9, _tmp);
            }
        };
        // Shared statement compiled once and reused; its single placeholder takes the name whose
        // rows are removed.
        this.__preparedStmtOfDeleteHosts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM GarroTroEntity WHERE name = ?";
                return _query;
            }
        };
    }
    /**
     * Returns an empty list, declaring no type converters, since every column maps to text or to
     * an integer flag.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}

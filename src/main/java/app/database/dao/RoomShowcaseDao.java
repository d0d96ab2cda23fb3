/*
 * Stores showcase representations and the scid numbers that point at them in two Room tables, and
 * reads back one showcase together with its scids. Inserts go through prepared insertion adapters,
 * and the two delete methods reuse shared statements. Every public read or write runs inside its
 * own transaction on the RoomDatabase passed to the constructor. findByScid joins the two tables
 * to find the showcase, then fills its scid list with a second query through the private
 * relationship fetcher. That list therefore holds every scid of the showcase, not only the one
 * searched for.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converters.BackgroundShadeConverter;
import app.database.model.ShowcaseWithScidEntity;
import ru.quasano.money.database.entity.ScidEntity;
import ru.quasano.money.database.entity.ShowcaseRepresentationEntity;

public final class RoomShowcaseDao
implements ShowcaseDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __deleteScidsStatement;
    private final SharedSQLiteStatement __deleteShowcasesStatement;
    private final EntityInsertionAdapter<ScidEntity> __scidInsertionAdapterOfScidEntity;
    private final EntityInsertionAdapter<ShowcaseRepresentationEntity> __showcaseInsertionAdapterOfShowcaseRepresentationEntity;
    /**
     * Turns the shade value into an integer ordinal for the backgroundShade column on insert, and
     * back again on read.
     */
    private final BackgroundShadeConverter __backgroundShadeConverter = new BackgroundShadeConverter();

    public RoomShowcaseDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binding follows the column order in createQuery: id, logoForm, logoList,
        // backgroundShade, backgroundSolid. Nullable strings are bound with bindNull rather than
        // passed as null.
        this.__showcaseInsertionAdapterOfShowcaseRepresentationEntity = new EntityInsertionAdapter<ShowcaseRepresentationEntity>(roomDatabase){

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ShowcaseRepresentationEntity showcaseRepresentationEntity) {
                supportSQLiteStatement.bindLong(1, showcaseRepresentationEntity.getId());
                if (showcaseRepresentationEntity.getLogoForm() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, showcaseRepresentationEntity.getLogoForm());
                }
                if (showcaseRepresentationEntity.getLogoList() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, showcaseRepresentationEntity.getLogoList());
                }
                supportSQLiteStatement.bindLong(4, RoomShowcaseDao.this.__backgroundShadeConverter.toOrdinal(showcaseRepresentationEntity.getBackgroundShade()));
                if (showcaseRepresentationEntity.getBackgroundSolid() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, showcaseRepresentationEntity.getBackgroundSolid());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so SQLite can assign the key if id is
                // the table's integer primary key. OR REPLACE makes an existing id overwrite its
                // row instead of failing.
                return "INSERT OR REPLACE INTO `ShowcaseRepresentationEntity` (`id`,`logoForm`,`logoList`,`backgroundShade`,`backgroundSolid`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.__scidInsertionAdapterOfScidEntity = new EntityInsertionAdapter<ScidEntity>(roomDatabase){

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ScidEntity scidEntity) {
                supportSQLiteStatement.bindLong(1, scidEntity.getScid());
                supportSQLiteStatement.bindLong(2, scidEntity.getShowcaseId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that hits a uniqueness conflict replace the existing row,
                // so a batch insert does not fail on it.
                return "INSERT OR REPLACE INTO `ScidEntity` (`scid`,`showcase_id`) VALUES (?,?)";
            }
        };
        // Shared statements are compiled once and handed out through acquire and release, so each
        // delete method must release what it acquires.
        this.__deleteShowcasesStatement = new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                return "DELETE FROM ShowcaseRepresentationEntity";
            }
        };
        this.__deleteScidsStatement = new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                return "DELETE FROM ScidEntity";
            }
        };
    }

    /**
     * Fills each list in map, keyed by showcase id, with the ScidEntity rows whose showcase_id
     * matches. Keys without rows keep their empty list. The lists are filled in place, so the
     * caller reads the results from its own map.
     */
    private void __fetchRelationshipScidEntityAsruEvtaTiaDatabaseEntityScidEntity(LongSparseArray<ArrayList<ScidEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of at most 999 keys.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<ScidEntity>> longSparseArray = new LongSparseArray<ArrayList<ScidEntity>>(999);
            int size = map.size();
            int index = 0;
            int batchSize = 0;
            // For example, 2500 keys give recursive calls with 999, 999 and then 502 keys, the
            // last one from the check after the loop. A limit of 999 stays within SQLite's
            // long-standing default cap on bound parameters.
            while (index < size) {
                longSparseArray.put(map.keyAt(index), map.valueAt(index));
                ++batchSize;
                ++index;
                if (batchSize != 999) continue;
                this.__fetchRelationshipScidEntityAsruEvtaTiaDatabaseEntityScidEntity(longSparseArray);
                // A fresh array is needed because the filled batch was handed to the recursive
                // call. Its values are the caller's own lists, so the results still land in map.
                longSparseArray = new LongSparseArray<ArrayList<ScidEntity>>(999);
                batchSize = 0;
            }
            if (batchSize > 0) {
                this.__fetchRelationshipScidEntityAsruEvtaTiaDatabaseEntityScidEntity(longSparseArray);
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `scid`,`showcase_id` FROM `ScidEntity` WHERE `showcase_id` IN (");
        int size = map.size();
        // Writes size comma-separated ? marks; for example, size 3 gives ?,?,? inside the IN list.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")");
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(stringBuilder.toString(), 0 + size);
        int argIndex = 1;
        // Keys are bound from index 1 in array order, one per placeholder.
        for (int i = 0; i < map.size(); ++i) {
            roomSQLiteQuery.bindLong(argIndex, map.keyAt(i));
            ++argIndex;
        }
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int showcaseIdIndex = CursorUtil.getColumnIndex(cursor, "showcase_id");
            // Without a showcase_id column, rows cannot be matched to keys, so the lists stay
            // empty. The finally block still closes the cursor.
            if (showcaseIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<ScidEntity> arrayList = map.get(cursor.getLong(showcaseIdIndex));
                if (arrayList == null) continue;
                // Columns 0 and 1 are scid and showcase_id, in the order of the SELECT list.
                ScidEntity scidEntity = new ScidEntity(cursor.getLong(0), cursor.getLong(1));
                arrayList.add(scidEntity);
            }
        }
        finally {
            cursor.close();
        }
    }

    /**
     * Reports that this DAO lists no dependency classes.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public ShowcaseWithScidEntity findByScid(long scid) {
        // The join matches only showcases that have a ScidEntity row with this scid; with no
        // match, the method returns null.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from ShowcaseRepresentationEntity t1 join ScidEntity t2 on t1.id = t2.showcase_id where t2.scid = ?", 1);
        roomSQLiteQuery.bindLong(1, scid);
        // Room's check against this blocking call being made from within a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // The transaction keeps the join and the follow-up scid query reading the same data.
        this.__db.beginTransaction();
        ShowcaseWithScidEntity result = null;
        try {
            Cursor cursor = DBUtil.query(this.__db, roomSQLiteQuery, true, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int logoFormIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoForm");
                int logoListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoList");
                int backgroundShadeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundShade");
                int backgroundSolidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundSolid");
                // First pass: one empty list for each distinct showcase id among the rows. The
                // duplicate check keeps the list already stored.
                LongSparseArray<ArrayList<ScidEntity>> scidsByShowcaseId = new LongSparseArray<ArrayList<ScidEntity>>();
                while (cursor.moveToNext()) {
                    long showcaseId = cursor.getLong(idIndex);
                    if (scidsByShowcaseId.get(showcaseId) != null) continue;
                    scidsByShowcaseId.put(showcaseId, new ArrayList<ScidEntity>());
                }
                cursor.moveToPosition(-1);
                // Fills those lists in place with every scid of each showcase.
                this.__fetchRelationshipScidEntityAsruEvtaTiaDatabaseEntityScidEntity(scidsByShowcaseId);
                // Only the first row becomes the result; any later rows are ignored.
                if (cursor.moveToFirst()) {
                    // The showcase is null only when all five columns are NULL. backgroundShade is
                    // read with getInt, so a NULL there reaches fromOrdinal as 0.
                    ShowcaseRepresentationEntity showcase = cursor.isNull(idIndex) && cursor.isNull(logoFormIndex) && cursor.isNull(logoListIndex) && cursor.isNull(backgroundShadeIndex) && cursor.isNull(backgroundSolidIndex) ? null : new ShowcaseRepresentationEntity(cursor.getLong(idIndex), cursor.isNull(logoFormIndex) ? null : cursor.getString(logoFormIndex), cursor.isNull(logoListIndex) ? null : cursor.getString(logoListIndex), this.__backgroundShadeConverter.fromOrdinal(cursor.getInt(backgroundShadeIndex)), cursor.isNull(backgroundSolidIndex) ? null : cursor.getString(backgroundSolidIndex));
                    ArrayList<ScidEntity> scids = scidsByShowcaseId.get(cursor.getLong(idIndex));
                    // The fallback keeps the result's scid list non-null.
                    if (scids == null) {
                        scids = new ArrayList<ScidEntity>();
                    }
                    result = new ShowcaseWithScidEntity(showcase, scids);
                }
                // Marking success after both reads lets endTransaction commit. An exception skips
                // this line, and the transaction rolls back.
                this.__db.setTransactionSuccessful();
            }
            finally {
                cursor.close();
                roomSQLiteQuery.release();
            }
        }
        finally {
            this.__db.endTransaction();
        }
        return result;
    }

    @Override
    public void insertScids(List<ScidEntity> scids) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All scids go in under one transaction, so a failure partway leaves none of them
            // written.
            this.__scidInsertionAdapterOfScidEntity.insert(scids);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllShowcases() {
        this.__db.assertNotSuspendingTransaction();
        // Only ShowcaseRepresentationEntity rows are removed here; ScidEntity rows are cleared by
        // deleteAllScids. The statement is released after endTransaction in the finally block, so
        // it returns to the shared statement even if the delete throws.
        SupportSQLiteStatement supportSQLiteStatement = this.__deleteShowcasesStatement.acquire();
        this.__db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            this.__deleteShowcasesStatement.release(supportSQLiteStatement);
        }
    }

    @Override
    public void deleteAllScids() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatement = this.__deleteScidsStatement.acquire();
        this.__db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            this.__deleteScidsStatement.release(supportSQLiteStatement);
        }
    }

    @Override
    public long insertShowcase(ShowcaseRepresentationEntity showcaseRepresentationEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId yields the row ID of the written row, which for an id of 0 is the
            // key SQLite assigned.
            long id = this.__showcaseInsertionAdapterOfShowcaseRepresentationEntity.insertAndReturnId(showcaseRepresentationEntity);
            this.__db.setTransactionSuccessful();
            // Returning from inside try still runs endTransaction, which commits because success
            // was set first.
            return id;
        }
        finally {
            this.__db.endTransaction();
        }
    }
}

/*
 * Room database declaration over three entity tables, with map-typed columns stored through
 * SortedMapConverter. Room generates the concrete subclass, which is why this class stays
 * abstract.
 */
package ru.melrano.mobile.clickstream.db.processor;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import converters.SortedMapConverter;

import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsDataDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsMetaDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsProfileDBEntity;

/**
 * Room checks this version against the stored schema when the database opens, so any entity change
 * needs this number raised.
 */
@Database(
        entities = {
                SberbankAnalyticsDataDBEntity.class,
                SberbankAnalyticsProfileDBEntity.class,
                SberbankAnalyticsMetaDBEntity.class
        },
        exportSchema = false,
        version = 6
)
@TypeConverters({SortedMapConverter.class})
public abstract class SberbankAnalyticsDB extends RoomDatabase {
}

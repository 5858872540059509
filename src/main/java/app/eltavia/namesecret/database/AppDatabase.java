/*
 * Room database over the NameShort and NameFull tables, shared as one process-wide instance. The
 * first getDatabase call builds it, filling name_meaning_background.db from the bundled asset
 * database/name_value.db when that file does not exist yet, and every later call returns the same
 * object.
 */
package app.eltavia.namesecret.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.eltavia.namesecret.dao.NameFullDao;
import app.eltavia.namesecret.dao.NameShortDao;
import app.eltavia.namesecret.entity.NameFull;
import app.eltavia.namesecret.entity.NameShort;

@Database(entities = {NameShort.class, NameFull.class }, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract NameShortDao nameShortDao();
    public abstract NameFullDao nameFullDao();

    // volatile lets the unlocked null check see a fully built instance, and the second check
    // inside the lock stops two racing threads from each building one.
    private static volatile AppDatabase INSTANCE;

    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "name_meaning_background.db")
                            .createFromAsset("database/name_value.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}

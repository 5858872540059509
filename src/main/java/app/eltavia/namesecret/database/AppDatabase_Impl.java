/*
 * Concrete Room database behind AppDatabase. It supplies the open helper that creates, drops and
 * validates the NameShort and NameFull tables, an invalidation tracker watching both, a routine
 * that empties them, and lazily created DAO singletons. On each open, RoomOpenHelper compares the
 * stored identity hash with the expected one, and onValidateSchema compares the real table layout
 * with the entity layout. A database file whose tables differ from these definitions in any column
 * makes the open fail with the expected and found layouts in the message.
 */
package app.eltavia.namesecret.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.eltavia.namesecret.dao.NameFullDao;
import app.eltavia.namesecret.dao.NameFullDao_Impl;
import app.eltavia.namesecret.dao.NameShortDao;
import app.eltavia.namesecret.dao.NameShortDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAOs, built on first request; volatile so the unlocked fast-path read in each accessor
  // never sees a half-built object.
  private volatile NameShortDao _nameShortDao;

  private volatile NameFullDao _nameFullDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 delegate; the two strings passed after it are the identity hash written into
    // room_master_table and the legacy hash, which RoomOpenHelper checks against the stored value
    // on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types and NOT NULL flags here must agree with onValidateSchema below: int fields become
        // INTEGER NOT NULL, String fields become nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NameShort` (`id` INTEGER NOT NULL, `sex_id` INTEGER NOT NULL, `name` TEXT, `name_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NameFull` (`id` INTEGER NOT NULL, `name_id` INTEGER NOT NULL, `sex_id` INTEGER NOT NULL, `name` TEXT, `name_meaning` TEXT, `temperament_plus` TEXT, `temperament_minus` TEXT, `temperament_minus_description` TEXT, `temperament_plus_description` TEXT, `baby` TEXT, `teenager` TEXT, `adult` TEXT, `astrology_id` INTEGER NOT NULL, `zodiac` TEXT, `planet` TEXT, `talisman` TEXT, `color` TEXT, `herb` TEXT, `animal` TEXT, `career` TEXT, `family` TEXT, `love` TEXT, `health` TEXT, `hobbies` TEXT, `destiny` TEXT, PRIMARY KEY(`id`))");
        // INSERT OR REPLACE under a fixed id keeps exactly one row, so the stored hash is always
        // the latest written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22b65db0a9b16152779a0ab241b56bc9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `NameShort`");
        _db.execSQL("DROP TABLE IF EXISTS `NameFull`");
        // mCallbacks is null when no callback was registered on the builder, hence the guard
        // before notifying them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised on this connection,
        // and callbacks run last so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS content-sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary-key position, default and origin; id
        // is the only key column, at position 1, and every other column has 0.
        final HashMap<String, TableInfo.Column> _columnsNameShort = new HashMap<String, TableInfo.Column>(4);
        _columnsNameShort.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameShort.put("sex_id", new TableInfo.Column("sex_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameShort.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameShort.put("name_id", new TableInfo.Column("name_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNameShort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNameShort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNameShort = new TableInfo("NameShort", _columnsNameShort, _foreignKeysNameShort, _indicesNameShort);
        // TableInfo.read inspects the live table, and equals compares columns, foreign keys and
        // indices. For example, a name_id stored as TEXT would not equal the expected INTEGER
        // column.
        final TableInfo _existingNameShort = TableInfo.read(_db, "NameShort");
        if (! _infoNameShort.equals(_existingNameShort)) {
          // Returning here stops at the first mismatching table, so NameFull is not checked when
          // NameShort already differs.
          return new RoomOpenHelper.ValidationResult(false, "NameShort(app.eltavia.namesecret.entity.NameShort).\n"
                  + " Expected:\n" + _infoNameShort + "\n"
                  + " Found:\n" + _existingNameShort);
        }
        // Capacity 25 matches the 25 NameFull columns; only id, name_id, sex_id and astrology_id
        // are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNameFull = new HashMap<String, TableInfo.Column>(25);
        _columnsNameFull.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("name_id", new TableInfo.Column("name_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("sex_id", new TableInfo.Column("sex_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("name_meaning", new TableInfo.Column("name_meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("temperament_plus", new TableInfo.Column("temperament_plus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("temperament_minus", new TableInfo.Column("temperament_minus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("temperament_minus_description", new TableInfo.Column("temperament_minus_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("temperament_plus_description", new TableInfo.Column("temperament_plus_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("baby", new TableInfo.Column("baby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("teenager", new TableInfo.Column("teenager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("adult", new TableInfo.Column("adult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("astrology_id", new TableInfo.Column("astrology_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("zodiac", new TableInfo.Column("zodiac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("planet", new TableInfo.Column("planet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("talisman", new TableInfo.Column("talisman", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("herb", new TableInfo.Column("herb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("animal", new TableInfo.Column("animal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("career", new TableInfo.Column("career", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("family", new TableInfo.Column("family", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("love", new TableInfo.Column("love", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("health", new TableInfo.Column("health", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("hobbies", new TableInfo.Column("hobbies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNameFull.put("destiny", new TableInfo.Column("destiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNameFull = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNameFull = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNameFull = new TableInfo("NameFull", _columnsNameFull, _foreignKeysNameFull, _indicesNameFull);
        final TableInfo _existingNameFull = TableInfo.read(_db, "NameFull");
        if (! _infoNameFull.equals(_existingNameFull)) {
          return new RoomOpenHelper.ValidationResult(false, "NameFull(app.eltavia.namesecret.entity.NameFull).\n"
                  + " Expected:\n" + _infoNameFull + "\n"
                  + " Found:\n" + _existingNameFull);
        }
        // Both tables matched, so the open proceeds and no error message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "22b65db0a9b16152779a0ab241b56bc9", "2b4d3c8e5fe8447b3b65e2357363f82a");
    // The helper takes the file name and the factory from the configuration that AppDatabase's
    // builder produced.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so both maps are empty and only changes to
    // NameShort and NameFull are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NameShort","NameFull");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless main-thread queries were allowed on the builder,
    // because the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied or, on failure, neither
      // is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NameShort`");
      _db.execSQL("DELETE FROM `NameFull`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint first writes pending pages back to the main file. VACUUM then
      // shrinks that file, but it cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NameShortDao nameShortDao() {
    // Double-checked lazy creation: the unlocked read returns the cached DAO quickly, and the
    // re-check under this database's lock keeps two threads from creating separate instances.
    if (_nameShortDao != null) {
      return _nameShortDao;
    } else {
      synchronized(this) {
        if(_nameShortDao == null) {
          _nameShortDao = new NameShortDao_Impl(this);
        }
        return _nameShortDao;
      }
    }
  }

  @Override
  public NameFullDao nameFullDao() {
    // Same pattern as nameShortDao, with its own field but the same lock.
    if (_nameFullDao != null) {
      return _nameFullDao;
    } else {
      synchronized(this) {
        if(_nameFullDao == null) {
          _nameFullDao = new NameFullDao_Impl(this);
        }
        return _nameFullDao;
      }
    }
  }
}

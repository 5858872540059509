/*
 * Implements NameFullDao over a RoomDatabase. The constructor builds three reusable statement
 * adapters, and each one's bind method copies NameFull fields into numbered SQL placeholders.
 * Insert, delete and update each run one adapter inside their own transaction. Reads go the other
 * way: getByNameId binds the name_id once and hands a Callable to the database's invalidation
 * tracker, which yields a LiveData that runs the query, rebuilds a NameFull from the cursor, and
 * runs it again whenever the namefull table is written. All methods share the one __db instance,
 * and the adapters and the bound query statement are kept for reuse rather than rebuilt on each
 * run.
 */
package app.eltavia.namesecret.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.eltavia.namesecret.entity.NameFull;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NameFullDao_Impl implements NameFullDao {
  // Database every statement, transaction and cursor here runs against; it also supplies the
  // invalidation tracker that drives getByNameId.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; its SQL column list and its
  // bind method must name the 25 columns in the same order.
  private final EntityInsertionAdapter<NameFull> __insertionAdapterOfNameFull;

  // Only the id is bound, so a NameFull is matched by its id alone and its other fields have no
  // effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<NameFull> __deletionAdapterOfNameFull;

  // Binds all 25 columns and then the id a second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NameFull> __updateAdapterOfNameFull;

  // Only stores the database and builds the adapters; no SQL runs until one of the DAO methods is
  // called.
  public NameFullDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNameFull = new EntityInsertionAdapter<NameFull>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement
        // with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `NameFull` (`id`,`name_id`,`sex_id`,`name`,`name_meaning`,`temperament_plus`,`temperament_minus`,`temperament_minus_description`,`temperament_plus_description`,`baby`,`teenager`,`adult`,`astrology_id`,`zodiac`,`planet`,`talisman`,`color`,`herb`,`animal`,`career`,`family`,`love`,`health`,`hobbies`,`destiny`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NameFull value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.name_id);
        stmt.bindLong(3, value.sex_id);
        // Each text field is bound with bindNull when it is null because bindString does not
        // accept a null value, while the numeric fields are bound with bindLong without a null
        // check.
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.name_meaning == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name_meaning);
        }
        if (value.temperament_plus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.temperament_plus);
        }
        if (value.temperament_minus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.temperament_minus);
        }
        if (value.temperament_minus_description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.temperament_minus_description);
        }
        if (value.temperament_plus_description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.temperament_plus_description);
        }
        if (value.baby == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.baby);
        }
        if (value.teenager == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.teenager);
        }
        if (value.adult == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.adult);
        }
        // astrology_id sits among the text columns at position 13, matching its place in the
        // column list, so it is bound with bindLong rather than the null-checked string pattern.
        stmt.bindLong(13, value.astrology_id);
        if (value.zodiac == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.zodiac);
        }
        if (value.planet == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.planet);
        }
        if (value.talisman == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.talisman);
        }
        if (value.color == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.color);
        }
        if (value.herb == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.herb);
        }
        if (value.animal == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.animal);
        }
        if (value.career == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.career);
        }
        if (value.family == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.family);
        }
        if (value.love == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.love);
        }
        if (value.health == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.health);
        }
        if (value.hobbies == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.hobbies);
        }
        if (value.destiny == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.destiny);
        }
      }
    };
    this.__deletionAdapterOfNameFull = new EntityDeletionOrUpdateAdapter<NameFull>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NameFull` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NameFull value) {
        // If no row has this id the statement deletes nothing and raises no error.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfNameFull = new EntityDeletionOrUpdateAdapter<NameFull>(__db) {
      @Override
      public String createQuery() {
        // SET includes id itself, bound to the same value as the WHERE match, so the row's key
        // never changes; OR ABORT fails the statement on a constraint conflict in any column.
        return "UPDATE OR ABORT `NameFull` SET `id` = ?,`name_id` = ?,`sex_id` = ?,`name` = ?,`name_meaning` = ?,`temperament_plus` = ?,`temperament_minus` = ?,`temperament_minus_description` = ?,`temperament_plus_description` = ?,`baby` = ?,`teenager` = ?,`adult` = ?,`astrology_id` = ?,`zodiac` = ?,`planet` = ?,`talisman` = ?,`color` = ?,`herb` = ?,`animal` = ?,`career` = ?,`family` = ?,`love` = ?,`health` = ?,`hobbies` = ?,`destiny` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NameFull value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.name_id);
        stmt.bindLong(3, value.sex_id);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.name_meaning == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name_meaning);
        }
        if (value.temperament_plus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.temperament_plus);
        }
        if (value.temperament_minus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.temperament_minus);
        }
        if (value.temperament_minus_description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.temperament_minus_description);
        }
        if (value.temperament_plus_description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.temperament_plus_description);
        }
        if (value.baby == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.baby);
        }
        if (value.teenager == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.teenager);
        }
        if (value.adult == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.adult);
        }
        stmt.bindLong(13, value.astrology_id);
        if (value.zodiac == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.zodiac);
        }
        if (value.planet == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.planet);
        }
        if (value.talisman == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.talisman);
        }
        if (value.color == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.color);
        }
        if (value.herb == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.herb);
        }
        if (value.animal == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.animal);
        }
        if (value.career == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.career);
        }
        if (value.family == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.family);
        }
        if (value.love == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.love);
        }
        if (value.health == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.health);
        }
        if (value.hobbies == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.hobbies);
        }
        if (value.destiny == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.destiny);
        }
        // Placeholder 26 is the WHERE id, so a NameFull whose id matches no stored row updates
        // nothing.
        stmt.bindLong(26, value.id);
      }
    };
  }

  @Override
  public void insert(NameFull nameFull) {
    // Room's check that this blocking call is not being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Each insert runs in its own transaction: if the adapter throws, setTransactionSuccessful is
    // skipped and the finally block's endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNameFull.insert(nameFull);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NameFull nameFull) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded, so deleting an absent row
      // is silent.
      __deletionAdapterOfNameFull.handle(nameFull);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NameFull nameFull) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is dropped, so a caller cannot tell
      // whether any row matched.
      __updateAdapterOfNameFull.handle(nameFull);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<NameFull> getByNameId(int nameId) {
    final String _sql = "SELECT * FROM namefull WHERE name_id = ?";
    // The statement is acquired and bound once, and the same bound statement is reused every time
    // the LiveData reruns the query, so it is not released at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nameId);
    // The table name decides when the query reruns: a write the tracker records on namefull
    // invalidates it and the LiveData calls the Callable again while it has active observers;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"namefull"}, false, new Callable<NameFull>() {
      @Override
      public NameFull call() throws Exception {
        // Runs on the LiveData's background executor, not the caller's thread, and each run opens
        // a fresh cursor over the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * returns them in table order; a missing
          // column makes getColumnIndexOrThrow throw rather than read a wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
          final int _cursorIndexOfSexId = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "name_meaning");
          final int _cursorIndexOfTemperamentPlus = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament_plus");
          final int _cursorIndexOfTemperamentMinus = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament_minus");
          final int _cursorIndexOfTemperamentMinusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament_minus_description");
          final int _cursorIndexOfTemperamentPlusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament_plus_description");
          final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
          final int _cursorIndexOfTeenager = CursorUtil.getColumnIndexOrThrow(_cursor, "teenager");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfAstrologyId = CursorUtil.getColumnIndexOrThrow(_cursor, "astrology_id");
          final int _cursorIndexOfZodiac = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac");
          final int _cursorIndexOfPlanet = CursorUtil.getColumnIndexOrThrow(_cursor, "planet");
          final int _cursorIndexOfTalisman = CursorUtil.getColumnIndexOrThrow(_cursor, "talisman");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfHerb = CursorUtil.getColumnIndexOrThrow(_cursor, "herb");
          final int _cursorIndexOfAnimal = CursorUtil.getColumnIndexOrThrow(_cursor, "animal");
          final int _cursorIndexOfCareer = CursorUtil.getColumnIndexOrThrow(_cursor, "career");
          final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
          final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "love");
          final int _cursorIndexOfHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "health");
          final int _cursorIndexOfHobbies = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbies");
          final int _cursorIndexOfDestiny = CursorUtil.getColumnIndexOrThrow(_cursor, "destiny");
          final NameFull _result;
          // Only the first row is mapped: the query has no LIMIT, so if several rows share a
          // name_id the rest are ignored, and with no row the LiveData holds null.
          if(_cursor.moveToFirst()) {
            _result = new NameFull();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.name_id = _cursor.getInt(_cursorIndexOfNameId);
            _result.sex_id = _cursor.getInt(_cursorIndexOfSexId);
            // getString gives null for a NULL column, so text fields stored through bindNull come
            // back as null.
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.name_meaning = _cursor.getString(_cursorIndexOfNameMeaning);
            _result.temperament_plus = _cursor.getString(_cursorIndexOfTemperamentPlus);
            _result.temperament_minus = _cursor.getString(_cursorIndexOfTemperamentMinus);
            _result.temperament_minus_description = _cursor.getString(_cursorIndexOfTemperamentMinusDescription);
            _result.temperament_plus_description = _cursor.getString(_cursorIndexOfTemperamentPlusDescription);
            _result.baby = _cursor.getString(_cursorIndexOfBaby);
            _result.teenager = _cursor.getString(_cursorIndexOfTeenager);
            _result.adult = _cursor.getString(_cursorIndexOfAdult);
            _result.astrology_id = _cursor.getInt(_cursorIndexOfAstrologyId);
            _result.zodiac = _cursor.getString(_cursorIndexOfZodiac);
            _result.planet = _cursor.getString(_cursorIndexOfPlanet);
            _result.talisman = _cursor.getString(_cursorIndexOfTalisman);
            _result.color = _cursor.getString(_cursorIndexOfColor);
            _result.herb = _cursor.getString(_cursorIndexOfHerb);
            _result.animal = _cursor.getString(_cursorIndexOfAnimal);
            _result.career = _cursor.getString(_cursorIndexOfCareer);
            _result.family = _cursor.getString(_cursorIndexOfFamily);
            _result.love = _cursor.getString(_cursorIndexOfLove);
            _result.health = _cursor.getString(_cursorIndexOfHealth);
            _result.hobbies = _cursor.getString(_cursorIndexOfHobbies);
            _result.destiny = _cursor.getString(_cursorIndexOfDestiny);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so each run frees its cursor even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

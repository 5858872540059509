/*
 * Implements NameShortDao over a RoomDatabase. Three reusable adapters bind a NameShort's four
 * fields to numbered placeholders for insert, delete and update, and each write runs in its own
 * transaction. getAll and getByNameId return LiveData that rerun their query whenever the
 * nameshort table is written, while getBySexId queries once on the calling thread and returns a
 * plain list.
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

import app.eltavia.namesecret.entity.NameShort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NameShortDao_Impl implements NameShortDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NameShort> __insertionAdapterOfNameShort;

  private final EntityDeletionOrUpdateAdapter<NameShort> __deletionAdapterOfNameShort;

  private final EntityDeletionOrUpdateAdapter<NameShort> __updateAdapterOfNameShort;

  public NameShortDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNameShort = new EntityInsertionAdapter<NameShort>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is id, sex_id, name, name_id, and the bind method below must follow
        // exactly that order.
        return "INSERT OR ABORT INTO `NameShort` (`id`,`sex_id`,`name`,`name_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NameShort value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.sex_id);
        // name is the only column that can be bound as NULL here; bindNull is needed because
        // bindString rejects null.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.name_id);
      }
    };
    this.__deletionAdapterOfNameShort = new EntityDeletionOrUpdateAdapter<NameShort>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NameShort` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NameShort value) {
        // Rows are matched by id alone; the other fields of the passed object are ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfNameShort = new EntityDeletionOrUpdateAdapter<NameShort>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NameShort` SET `id` = ?,`sex_id` = ?,`name` = ?,`name_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NameShort value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.sex_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.name_id);
        // The fifth placeholder is the WHERE id; the same id is also written back at position 1 of
        // the SET list, so the row's id stays unchanged.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insert(NameShort nameShort) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNameShort.insert(nameShort);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NameShort nameShort) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an object whose id is not stored removes nothing and raises no error, since the
      // row count from handle is dropped.
      __deletionAdapterOfNameShort.handle(nameShort);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NameShort nameShort) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNameShort.handle(nameShort);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NameShort>> getAll() {
    final String _sql = "SELECT * FROM nameshort";
    // The query takes no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"nameshort"}, false, new Callable<List<NameShort>>() {
      @Override
      public List<NameShort> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSexId = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
          // getCount sizes the list up front; an empty table yields an empty list, never null.
          final List<NameShort> _result = new ArrayList<NameShort>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, in whatever
          // order SQLite returns them since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final NameShort _item;
            _item = new NameShort();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sex_id = _cursor.getInt(_cursorIndexOfSexId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.name_id = _cursor.getInt(_cursorIndexOfNameId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NameShort> getBySexId(int sexId) {
    final String _sql = "SELECT * FROM nameshort WHERE sex_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sexId);
    // Runs immediately on the caller's thread, after Room's check that the call is not made from
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSexId = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final List<NameShort> _result = new ArrayList<NameShort>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NameShort _item;
        _item = new NameShort();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.sex_id = _cursor.getInt(_cursorIndexOfSexId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.name_id = _cursor.getInt(_cursorIndexOfNameId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement returns to the pool right after this single use because nothing reruns it;
      // close and release both run even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<NameShort> getByNameId(int nameId) {
    final String _sql = "SELECT * FROM nameshort WHERE name_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nameId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"nameshort"}, false, new Callable<NameShort>() {
      @Override
      public NameShort call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSexId = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
          final NameShort _result;
          // Only the first matching row becomes the result; with no match the LiveData holds null.
          if(_cursor.moveToFirst()) {
            _result = new NameShort();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.sex_id = _cursor.getInt(_cursorIndexOfSexId);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.name_id = _cursor.getInt(_cursorIndexOfNameId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because the LiveData reuses the bound
        // statement for every rerun.
        _statement.release();
      }
    });
  }
}

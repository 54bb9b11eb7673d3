/*
 * Stores GrowthRecord objects in the weight_records table and reads them back. Three adapters
 * built in the constructor hold the insert, update and delete statements, and each write runs one
 * of them inside a transaction through CoroutinesRoom.execute. Reads filter by record id or by
 * profile id. They run either once on the coroutine executor or as LiveData that requeries
 * whenever weight_records changes. Rows map to the constructor order id, profile id, timestamp,
 * weight, height, head.
 */
package app.welnevo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.welnevo.model.GrowthRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** @noinspection unchecked*/
public final class WeightRecordDaoImpl implements WeightRecordDao {
  /**
   * Every adapter and query in this class uses this one database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * The adapters are created once here and reused for every write.
   */
  public WeightRecordDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<GrowthRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif maps an id of 0 to NULL, so a record with id 0 is inserted without an explicit
        // key. A nonzero id that already exists is replaced whole because of OR REPLACE.
        return "INSERT OR REPLACE INTO `weight_records` (`_id`,`profile_id`,`timestamp`,`weight`,`height`,`head`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final GrowthRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProfileId());
        // The timestamp is bound as a long. The three measurements are bound as doubles and read
        // back as floats.
        statement.bindLong(3, entity.getTimestampValue());
        statement.bindDouble(4, entity.getWeightValue());
        statement.bindDouble(5, entity.getHeightValue());
        statement.bindDouble(6, entity.getHeadSizeValue());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<GrowthRecord>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by id alone; the record's other fields are ignored.
        return "DELETE FROM `weight_records` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final GrowthRecord entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GrowthRecord>(__db) {
      @Override
      protected String createQuery() {
        // Both _id placeholders take the record's id, so the key stays the same. OR REPLACE
        // removes a conflicting row instead of failing.
        return "UPDATE OR REPLACE `weight_records` SET `_id` = ?,`profile_id` = ?,`timestamp` = ?,`weight` = ?,`height` = ?,`head` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final GrowthRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProfileId());
        statement.bindLong(3, entity.getTimestampValue());
        statement.bindDouble(4, entity.getWeightValue());
        statement.bindDouble(5, entity.getHeightValue());
        statement.bindDouble(6, entity.getHeadSizeValue());
        // The id bound here is the one in the WHERE clause; when no row has it, nothing changes.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final GrowthRecord record, final Continuation<? super Unit> continuation) {
    // Runs in a transaction. Unlike the profile insert, this one returns nothing, so callers do
    // not learn the key assigned to a record inserted with id 0.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // If this throws, the transaction is never marked successful and endTransaction rolls it
          // back.
          insertionAdapter.insert(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final GrowthRecord record, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // The count of changed rows is discarded, so a missing record goes unnoticed.
          updateAdapter.handle(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecord(final long id, final Continuation<? super GrowthRecord> continuation) {
    // Looks up a single record by its id; the result resolves to null when no row has that id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM weight_records WHERE _id = ?", 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<GrowthRecord>() {
      @Override
      public GrowthRecord call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final GrowthRecord _result;
          // Only the first row is used; when there is no row, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProfileId;
            _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final float _tmpWeight;
            // Measurements are read as floats to match the GrowthRecord constructor.
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpHead;
            _tmpHead = _cursor.getFloat(_cursorIndexOfHead);
            _result = new GrowthRecord(_tmpId,_tmpProfileId,_tmpTimestamp,_tmpWeight,_tmpHeight,_tmpHead);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final GrowthRecord record, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // A record with no matching row removes nothing and raises no error.
          deleteAdapter.handle(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<GrowthRecord>> getRecordsLiveData(final long profileId) {
    // Largest timestamp comes first. The statement is bound once and reused on each rerun, so it
    // is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM weight_records WHERE profile_id = ? ORDER BY timestamp DESC", 1);
    _statement.bindLong(1, profileId);
    // Invalidation is per table, so a change to any profile's records reruns this profile's query
    // too.
    return database.getInvalidationTracker().createLiveData(new String[]{"weight_records"}, false, new Callable<List<GrowthRecord>>() {
      @Override
      public List<GrowthRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          // A profile with no records gets an empty list.
          final List<GrowthRecord> _result = new ArrayList<GrowthRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GrowthRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProfileId;
            _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpHead;
            _tmpHead = _cursor.getFloat(_cursorIndexOfHead);
            _item = new GrowthRecord(_tmpId,_tmpProfileId,_tmpTimestamp,_tmpWeight,_tmpHeight,_tmpHead);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here instead of in the finally block keeps the statement usable for later
      // reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getRecords(final long profileId, final Continuation<? super List<GrowthRecord>> continuation) {
    // Same filter and ordering as getRecordsLiveData, but run only once, with the statement
    // released after that run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM weight_records WHERE profile_id = ? ORDER BY timestamp DESC", 1);
    _statement.bindLong(1, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction; the signal cancels the query along with the coroutine.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<GrowthRecord>>() {
      @Override
      public List<GrowthRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final List<GrowthRecord> _result = new ArrayList<GrowthRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GrowthRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProfileId;
            _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpHead;
            _tmpHead = _cursor.getFloat(_cursorIndexOfHead);
            _item = new GrowthRecord(_tmpId,_tmpProfileId,_tmpTimestamp,_tmpWeight,_tmpHeight,_tmpHead);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reports no additional converter types.
   */
  public static List getConverterTypes() {
    return Collections.emptyList();
  }
}

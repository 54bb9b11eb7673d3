/*
 * Maps BabyProfile objects to rows of the baby_profiles table and back. The constructor builds
 * three statement adapters that bind a profile's fields, with gender and birth date turned into
 * numbers by the two converters. Insert, update and delete each run one adapter inside a write
 * transaction through CoroutinesRoom.execute. Reads either run once and release their statement
 * afterwards, or are wrapped in LiveData that reruns the query whenever baby_profiles changes.
 * Every read rebuilds profiles in the constructor order id, name, gender, birth date, color.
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

import app.welnevo.database.converters.TypeConverterDateToLong;
import app.welnevo.database.converters.TypeConverterGenderToInt;

import app.welnevo.model.BabyProfile;
import app.welnevo.model2.Gender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** @noinspection unchecked*/
public final class BabyProfileDaoImpl implements BabyProfileDao {
  /**
   * Every adapter and query in this class reads and writes through this one database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Serves both directions, turning gender into an int when binding and an int back into gender
   * when reading rows, so the stored codes must match in both.
   */
  private final TypeConverterGenderToInt genderConverter = new TypeConverterGenderToInt();

  /**
   * Turns the birth date into a long for storage and back into a Date on every read path.
   */
  private final TypeConverterDateToLong dateConverter = new TypeConverterDateToLong();

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Instance field initialisers run before this body, so the converters already exist when the
   * adapters built here capture them. Each adapter holds its SQL and its binding, and is reused
   * for every write.
   */
  public BabyProfileDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<BabyProfile>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a profile with id 0 is inserted without an
        // explicit key. A nonzero id whose row already exists is overwritten because of OR
        // REPLACE. Example: id 0 adds a fresh row, while id 5 replaces row 5 as a whole.
        return "INSERT OR REPLACE INTO `baby_profiles` (`_id`,`name`,`gender`,`birthdate`,`color`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final BabyProfile entity) {
        // Placeholder 1 receives the raw id; the SQL, not this binding, maps 0 to NULL.
        statement.bindLong(1, entity.getId());
        // A null name is bound as SQL NULL rather than being passed to bindString.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Gender and birth date are stored as the longs the converters return, and the read paths
        // convert those same values back.
        statement.bindLong(3, genderConverter.fromGender(entity.getGender()));
        statement.bindLong(4, dateConverter.fromDate(entity.getBirthDate()));
        statement.bindLong(5, entity.getColor());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BabyProfile>(__db) {
      @Override
      protected String createQuery() {
        // Only the id selects the row. The profile's other fields are ignored, and an id with no
        // row deletes nothing without raising an error.
        return "DELETE FROM `baby_profiles` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final BabyProfile entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BabyProfile>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched, so the row keeps its key. OR REPLACE resolves any
        // constraint conflict by removing the conflicting row instead of failing the update.
        return "UPDATE OR REPLACE `baby_profiles` SET `_id` = ?,`name` = ?,`gender` = ?,`birthdate` = ?,`color` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final BabyProfile entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, genderConverter.fromGender(entity.getGender()));
        statement.bindLong(4, dateConverter.fromDate(entity.getBirthDate()));
        statement.bindLong(5, entity.getColor());
        // Binds the same id again for the WHERE clause; a profile whose id has no row leaves the
        // table unchanged.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final BabyProfile profile, final Continuation<? super Long> continuation) {
    // The true argument runs the work in Room's transaction context. The Object returned is either
    // the result or Kotlin's suspension marker, as for any suspend function called from Java.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back.
        database.beginTransaction();
        try {
          // Yields the SQLite row id, for example the key given to a profile inserted with id 0.
          final Long _result = insertionAdapter.insertAndReturnId(profile);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BabyProfile profile, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // handle returns the number of rows removed, but that count is discarded, so callers
          // cannot tell whether the profile existed.
          deleteAdapter.handle(profile);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BabyProfile profile, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // As with delete, the count of changed rows is dropped.
          updateAdapter.handle(profile);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<BabyProfile> getProfileLiveData(final long id) {
    // The statement is acquired and bound once here and reused on every rerun of the LiveData
    // query. For that reason it is released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM baby_profiles WHERE _id = ?", 1);
    _statement.bindLong(1, id);
    // Room watches the whole baby_profiles table, so any insert, update or delete there, not only
    // on this id, reruns the query and posts a fresh value. The false argument means the query is
    // not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"baby_profiles"}, false, new Callable<BabyProfile>() {
      @Override
      public BabyProfile call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final BabyProfile _result;
          // No matching row yields null, so observers must handle a null profile, for instance
          // after it is deleted.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Gender _tmpGender;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGender);
            // Decodes the stored int through the same converter that encoded it on write.
            _tmpGender = genderConverter.toGender(_tmp);
            final Date _tmpBirthDate;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthDate);
            _tmpBirthDate = dateConverter.toDate(_tmp_1);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _result = new BabyProfile(_tmpId,_tmpName,_tmpGender,_tmpBirthDate,_tmpColor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Ties the pooled statement's release to the callable, which lives as long as the LiveData
      // does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BabyProfile>> getAllProfiles() {
    // Sorted by _id descending, so the profile with the highest id comes first. With no profiles
    // the list is empty, not null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM baby_profiles ORDER BY _id DESC", 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"baby_profiles"}, false, new Callable<List<BabyProfile>>() {
      @Override
      public List<BabyProfile> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          // Sized from the cursor's row count so the list does not need to grow.
          final List<BabyProfile> _result = new ArrayList<BabyProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BabyProfile _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Gender _tmpGender;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGender);
            _tmpGender = genderConverter.toGender(_tmp);
            final Date _tmpBirthDate;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthDate);
            _tmpBirthDate = dateConverter.toDate(_tmp_1);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _item = new BabyProfile(_tmpId,_tmpName,_tmpGender,_tmpBirthDate,_tmpColor);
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
  public Object getProfileCount(final Continuation<? super Integer> continuation) {
    // COUNT always returns one row, so an empty table yields 0. This is the same query that
    // countProfiles runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(_id) FROM baby_profiles", 0);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // Column 0 holds the count. The null branch applies only when no row or a NULL value
          // comes back.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query releases its statement after its single run, unlike the LiveData
          // queries.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object countProfiles(final Continuation<? super Integer> continuation) {
    // Same query and same result as getProfileCount.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(_id) FROM baby_profiles", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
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
  public Object getProfile(final long id, final Continuation<? super BabyProfile> continuation) {
    // Looks up one profile by id; the result is null when no row has that id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM baby_profiles WHERE _id = ?", 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<BabyProfile>() {
      @Override
      public BabyProfile call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final BabyProfile _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Gender _tmpGender;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGender);
            _tmpGender = genderConverter.toGender(_tmp);
            final Date _tmpBirthDate;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthDate);
            _tmpBirthDate = dateConverter.toDate(_tmp_1);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _result = new BabyProfile(_tmpId,_tmpName,_tmpGender,_tmpBirthDate,_tmpColor);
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

  /**
   * Reports no additional converter types for this DAO.
   */
  public static List getConverterTypes() {
    return Collections.emptyList();
  }
}

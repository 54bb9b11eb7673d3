/*
 * Reads LMS percentile rows from the percentiles table for one measurement type and gender within
 * an age window. The query is bound up front and run once through CoroutinesRoom.execute. Each row
 * is rebuilt as a Percentile, with gender and type decoded by the two converters.
 */
package app.welnevo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.welnevo.database.converters.TypeConverterGenderToInt;
import app.welnevo.database.converters.TypeConverterLMSTypeToInt;

import app.welnevo.model.Percentile;
import app.welnevo.model.PercentileType;
import app.welnevo.model2.Gender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** @noinspection unchecked*/
public final class PercentileDaoImpl implements PercentileDao {
  private final RoomDatabase database;

  /**
   * Decodes the stored gender int on read only. The gender parameter is compared raw, so callers
   * must pass the same int encoding.
   */
  private final TypeConverterGenderToInt genderConverter = new TypeConverterGenderToInt();

  /**
   * Decodes the stored type int into a PercentileType.
   */
  private final TypeConverterLMSTypeToInt lmsTypeConverter = new TypeConverterLMSTypeToInt();

  public PercentileDaoImpl(RoomDatabase __db) {
    this.database = __db;
  }

  /**
   * Arguments are bound in placeholder order: minAge, maxAge, then type and gender.
   */
  @Override
  public Object getPercentiles(final int type, final int gender, final float minAge, final float maxAge,
      final Continuation<? super List<? extends Percentile>> continuation) {
    // BETWEEN is inclusive, so minAge = 0 and maxAge = 3 keep rows at ages 0 and 3. With minAge
    // greater than maxAge, no rows match. Results come in ascending age order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM percentiles WHERE age BETWEEN ? AND ? AND type = ? AND gender = ?  ORDER BY age ASC", 4);
    int _argIndex = 1;
    // The float ages are widened to double for binding before SQLite compares them with the stored
    // ages.
    _statement.bindDouble(_argIndex, minAge);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, maxAge);
    _argIndex = 3;
    // type and gender are not converted here, so they must already be the int codes the converters
    // read back.
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, gender);
    // Lets the query be cancelled together with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<? extends Percentile>>() {
      @Override
      public List<? extends Percentile> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "L");
          final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "M");
          final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "S");
          // When nothing matches, the result is an empty list, never null.
          final List<Percentile> _result = new ArrayList<Percentile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Percentile _item;
            final float _tmpAge;
            _tmpAge = _cursor.getFloat(_cursorIndexOfAge);
            final Gender _tmpGender;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGender);
            _tmpGender = genderConverter.toGender(_tmp);
            final PercentileType _tmpType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = lmsTypeConverter.toLMSType(_tmp_1);
            final float _tmpL;
            _tmpL = _cursor.getFloat(_cursorIndexOfL);
            final float _tmpM;
            _tmpM = _cursor.getFloat(_cursorIndexOfM);
            final float _tmpS;
            _tmpS = _cursor.getFloat(_cursorIndexOfS);
            // The constructor takes age, gender, type, L, M, S in that order.
            _item = new Percentile(_tmpAge,_tmpGender,_tmpType,_tmpL,_tmpM,_tmpS);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, since this statement is not reused.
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

/*
 * Loads every row of the zscores table once through CoroutinesRoom.execute. Each row becomes a
 * ZScore that pairs a z-score with its percentile.
 */
package app.welnevo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.welnevo.model.ZScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** @noinspection unchecked*/
public final class ZScoreDaoImpl implements ZScoreDao {
  private final RoomDatabase database;

  public ZScoreDaoImpl(RoomDatabase __db) {
    this.database = __db;
  }

  @Override
  public Object getAllZScores(final Continuation<? super List<? extends ZScore>> continuation) {
    // With no WHERE or ORDER BY, all rows come back in whatever order SQLite returns, so callers
    // that need sorted pairs must sort them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zscores", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read without a transaction; the cancellation signal stops the query if the coroutine is
    // cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<? extends ZScore>>() {
      @Override
      public List<? extends ZScore> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so a missing zscore or percentile column throws instead of
          // reading the wrong value.
          final int _cursorIndexOfZScore = CursorUtil.getColumnIndexOrThrow(_cursor, "zscore");
          final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile");
          // An empty table gives an empty list.
          final List<ZScore> _result = new ArrayList<ZScore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZScore _item;
            final float _tmpZScore;
            _tmpZScore = _cursor.getFloat(_cursorIndexOfZScore);
            final float _tmpPercentile;
            _tmpPercentile = _cursor.getFloat(_cursorIndexOfPercentile);
            _item = new ZScore(_tmpZScore,_tmpPercentile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the one run, since the statement is not reused.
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

/*
 * Declares a suspending lookup of percentile rows for one measurement type, gender and age range.
 */
package app.welnevo.dao;

import app.welnevo.model.Percentile;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PercentileDao {
  Object getPercentiles(final int type, final int gender, final float minAge, final float maxAge,
      final Continuation<? super List<? extends Percentile>> continuation);
}

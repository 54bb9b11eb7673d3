/*
 * Declares a suspending read of the whole z-score to percentile table.
 */
package app.welnevo.dao;

import app.welnevo.model.ZScore;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ZScoreDao {
  Object getAllZScores(final Continuation<? super List<? extends ZScore>> continuation);
}

/*
 * Declares suspending writes and lookups of growth records, plus a LiveData list per profile. The
 * Object returns and Continuation parameters are how Kotlin suspend functions appear to Java.
 */
package app.welnevo.dao;

import androidx.lifecycle.LiveData;

import app.welnevo.model.GrowthRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to growth records in weight_records. The profileId parameters are matched against
 * profile_id.
 */
public interface WeightRecordDao {
  Object insert(GrowthRecord growthRecord, Continuation<? super Unit> continuation);
  Object update(GrowthRecord growthRecord, Continuation<? super Unit> continuation);
  Object getRecord(long id, Continuation<? super GrowthRecord> continuation);
  Object delete(GrowthRecord growthRecord, Continuation<? super Unit> continuation);
  /**
   * Emits a new list whenever the records table changes.
   */
  LiveData<List<GrowthRecord>> getRecordsLiveData(long profileId);
  Object getRecords(long profileId, Continuation<? super List<GrowthRecord>> continuation);
}

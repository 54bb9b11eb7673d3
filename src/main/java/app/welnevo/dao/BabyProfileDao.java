/*
 * Declares the stored operations on baby profiles. Writes and one-shot reads are Kotlin suspend
 * functions, so from Java they take a Continuation and return Object. The LiveData reads refresh
 * as the table changes.
 */
package app.welnevo.dao;

import androidx.lifecycle.LiveData;

import app.welnevo.model.BabyProfile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BabyProfileDao {
  /**
   * Resolves to the row id of the inserted or replaced profile.
   */
  Object insert(BabyProfile profile, Continuation<? super Long> continuation);
  Object delete(BabyProfile profile, Continuation<? super Unit> continuation);
  Object update(BabyProfile profile, Continuation<? super Unit> continuation);
  Object getProfile(long id, Continuation<? super BabyProfile> continuation);
  LiveData<BabyProfile> getProfileLiveData(long id);
  LiveData<List<BabyProfile>> getAllProfiles();
  Object getProfileCount(Continuation<? super Integer> continuation);
  Object countProfiles(Continuation<? super Integer> continuation);
}

package app.welnevo.repository

import androidx.lifecycle.LiveData
import app.welnevo.model.BabyProfile
import app.welnevo.model.GrowthRecord
import app.welnevo.model.Percentile
import app.welnevo.model.PercentileType
import app.welnevo.model.ZScore
import app.welnevo.model2.DayPeriod
import app.welnevo.record.MeasurementRecord

/**
 * One chart point per LMS row, as built by ChartDataCalculator.buildRecords.
 */
typealias ChartRecords = List<MeasurementRecord>

interface DataRepository {

	suspend fun buildGrowthChart(
		babyId: Long,
		chartType: PercentileType,
		period: DayPeriod
	): ChartRecords

	suspend fun loadZScores(): List<ZScore>

	suspend fun loadPercentiles(
		percentileType: Int,
		gender: Int,
		minVal: Float,
		maxVal: Float
	): List<Percentile>

	fun observeBabyProfiles(): LiveData<List<BabyProfile>>

	/**
	 * Null when no profile has this id.
	 */
	suspend fun getBabyProfile(id: Long): BabyProfile?

	/**
	 * Null when no record has this id.
	 */
	suspend fun getRecord(id: Long): GrowthRecord?

	suspend fun loadRecordsForBaby(babyId: Long): List<GrowthRecord>

	/**
	 * The number of stored profiles.
	 */
	suspend fun countBabyProfiles(): Int

	suspend fun deleteBabyProfile(profile: BabyProfile)

	/**
	 * Returns the new row id.
	 */
	suspend fun insertBabyProfile(profile: BabyProfile): Long

	suspend fun updateBabyProfile(profile: BabyProfile)

	fun observeRecords(babyId: Long): LiveData<List<GrowthRecord>>

	suspend fun insertRecord(record: GrowthRecord)

	suspend fun updateRecord(record: GrowthRecord)

	suspend fun deleteRecord(record: GrowthRecord)

	fun observeBabyProfile(id: Long): LiveData<BabyProfile>

	/**
	 * The number of stored profiles, as countBabyProfiles.
	 */
	suspend fun getBabyProfileCount(): Int
}

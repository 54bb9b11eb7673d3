/*
 * Implements DataRepository by forwarding each profile, record, percentile and z-score call to one
 * of four DAOs, and adds buildGrowthChart, which combines them into chart data. The chart path
 * reads the profile and records, derives a value or age range from them, fetches percentiles only
 * within that range, loads all z-scores, then hands everything to
 * ChartDataCalculator.buildRecords.
 */
package app.welnevo.repository

import app.welnevo.core.App
import app.welnevo.dao.BabyProfileDao
import app.welnevo.dao.PercentileDao
import app.welnevo.dao.WeightRecordDao
import app.welnevo.dao.ZScoreDao
import app.welnevo.model.BabyProfile
import app.welnevo.model.GrowthRecord
import app.welnevo.model.PercentileType
import app.welnevo.model2.DayPeriod
import app.growth.ChartDataCalculator

class GrowthRepositoryImpl(
	private val babyProfileDao: BabyProfileDao,
	private val recordDao: WeightRecordDao,
	private val percentileDao: PercentileDao,
	private val zScoreDao: ZScoreDao
) : DataRepository {

	override suspend fun buildGrowthChart(
		babyId: Long,
		chartType: PercentileType,
		period: DayPeriod
	): ChartRecords {
		// Profile and records are read through App.getRepository(), not this instance's DAOs, so the
		// chart reflects whatever that shared instance returns.
		val profile = App.getRepository().getBabyProfile(babyId)!!
		val growthRecords = App.getRepository().loadRecordsForBaby(babyId)

		// Weight-for-height charts take their bounds from the recorded values; every other chart
		// type gets an age range computed against the birth date, both limited by period.
		val (minValueUnscaled, maxValueUnscaled) = if (chartType == PercentileType.WEIGHT_HEIGHT) {
			ChartDataCalculator.getValueRange(growthRecords, period)
		} else {
			ChartDataCalculator.getAgeAxisRange(growthRecords, profile.birthDate.time, period)
		}

		// Only percentile rows inside the computed bounds are fetched, so the range must be known
		// first.
		val percentileData = App.getRepository().loadPercentiles(
			percentileType = chartType.value,
			gender = profile.gender.code,
			minVal = minValueUnscaled,
			maxVal = maxValueUnscaled
		)

		// Unlike percentiles, z-scores are loaded in full with no range or gender filter.
		val zScoreData = App.getRepository().loadZScores()

		return ChartDataCalculator.buildRecords(
			trackableType = chartType,
			lmsRecordsForPeriod = percentileData,
			zScoreRecords = zScoreData,
			growthRecords = growthRecords,
			birthDate = profile.birthDate
		)
	}

	override suspend fun loadZScores() = zScoreDao.getAllZScores()

	/**
	 * minVal and maxVal are passed unchanged to the DAO, which applies the range filter.
	 */
	override suspend fun loadPercentiles(
		percentileType: Int,
		gender: Int,
		minVal: Float,
		maxVal: Float
	) = percentileDao.getPercentiles(percentileType, gender, minVal, maxVal)

	/**
	 * These observe functions are not suspending and return the DAO result directly for callers to
	 * watch.
	 */
	override fun observeBabyProfiles() = babyProfileDao.getAllProfiles()

	override suspend fun getBabyProfile(id: Long) = babyProfileDao.getProfile(id)

	override suspend fun getRecord(id: Long) = recordDao.getRecord(id)

	override suspend fun loadRecordsForBaby(babyId: Long) = recordDao.getRecords(babyId)

	/**
	 * Returns the DAO's profile count, as does getBabyProfileCount below.
	 */
	override suspend fun countBabyProfiles() = babyProfileDao.countProfiles()

	override suspend fun deleteBabyProfile(profile: BabyProfile) = babyProfileDao.delete(profile)

	override suspend fun insertBabyProfile(profile: BabyProfile) = babyProfileDao.insert(profile)

	override suspend fun updateBabyProfile(profile: BabyProfile) = babyProfileDao.update(profile)

	override fun observeRecords(babyId: Long) = recordDao.getRecordsLiveData(babyId)

	override suspend fun insertRecord(record: GrowthRecord) = recordDao.insert(record)

	override suspend fun updateRecord(record: GrowthRecord) = recordDao.update(record)

	override suspend fun deleteRecord(record: GrowthRecord) = recordDao.delete(record)

	override fun observeBabyProfile(id: Long) = babyProfileDao.getProfileLiveData(id)

	/**
	 * Delegates to getProfileCount, a separate DAO query from countProfiles.
	 */
	override suspend fun getBabyProfileCount() = babyProfileDao.getProfileCount()
}

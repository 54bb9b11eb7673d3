/*
 * Room stores PercentileType as its Int value and maps stored Ints back through
 * PercentileType.fromValue when reading rows.
 */
package app.welnevo.database.converters

import androidx.room.TypeConverter
import app.welnevo.model.PercentileType

class TypeConverterLMSTypeToInt {

    @TypeConverter
    fun fromLMSType(value: PercentileType): Int {
        return value.value
    }

    @TypeConverter
    fun toLMSType(value: Int): PercentileType {
        return PercentileType.fromValue(value)
    }
}

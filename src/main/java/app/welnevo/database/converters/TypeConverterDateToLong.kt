/*
 * Lets Room store Date values as epoch-millisecond Long columns and rebuild them on read.
 */
package app.welnevo.database.converters

import androidx.room.TypeConverter
import java.util.Date

class TypeConverterDateToLong {

    @TypeConverter
    fun fromDate(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun toDate(value: Long): Date {
        return Date(value)
    }
}

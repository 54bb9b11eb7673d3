/*
 * Room stores Gender as its Int code and maps codes back through Gender.fromCode when reading.
 */
package app.welnevo.database.converters

import androidx.room.TypeConverter
import app.welnevo.model2.Gender

class TypeConverterGenderToInt {

    @TypeConverter
    fun fromGender(value: Gender): Int {
        return value.code
    }

    @TypeConverter
    fun toGender(value: Int): Gender {
        return Gender.fromCode(value)
    }
}

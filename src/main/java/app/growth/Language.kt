package app.growth

/**
 * The app languages. Each code map holds one entry: the BCP-47 tag and the name shown for it.
 */
enum class Language(val code: Map<String, String>) {
    ENGLISH(mapOf("en" to "English")),
    GERMAN(mapOf("de" to "Deutsch"))
}

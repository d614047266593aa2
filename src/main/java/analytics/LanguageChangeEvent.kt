package analytics

/**
 * Analytics event sent when the user picks another language; its id is set by
 * MultiVariantFunction.LANGUAGE_TRACKER.
 */
class LanguageChangeEvent {
    var id: String = ""
}

package strings

/**
 * The strings that app/player/ui/CastMetadataMapper formats its subtitles with: the activity's
 * `stringResourceProvider`, an app/stringres/StringResourceConfig.
 */
interface StringResolver

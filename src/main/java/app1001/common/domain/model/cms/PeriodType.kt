package app1001.common.domain.model.cms

/**
 * Constant names double as serialized values; undefined is Option's default when period is absent.
 */
enum class PeriodType {
    monthly, undefined
}

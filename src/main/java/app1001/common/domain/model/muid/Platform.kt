/*
 * Enumerates supported platforms; ANDROID is currently the only constant declared.
 */
package app1001.common.domain.model.muid

enum class Platform {
    ANDROID
}

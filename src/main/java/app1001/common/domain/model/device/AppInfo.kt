package app1001.common.domain.model.device

/**
 * The installed app: its name, versionName (compared with the CMS's minimum version) and package.
 */
data class AppInfo(
    val name: String,
    val version: String,
    val applicationId: String,
)

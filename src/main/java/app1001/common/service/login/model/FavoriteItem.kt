/*
 * Immutable, serializable record of one favorite asset, its images and access flags.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoded input may omit any field.
 */
@Serializable
data class FavoriteItem(
    val assettypeexternal: String = "",
    val assettypeinternal: String = "",
    val imagebanner: String = "",
    val imagelandscape: String = "",
    val imageportrait: String = "",
    val name: String = "",
    val id: String = "",
    val isFamilySafe: Boolean = true,
    val requiredPackage: Int = 0
)

package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * Why a subscription answer carries an error (its "error" field, null when there is none). No
 * caller names a value yet.
 */
@Serializable
enum class ErrorType

package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Pages the app opens from fixed places (settings, sign-in) rather than from a menu.
 */
@Serializable
data class SpecialPagesEntries(
    val privacyPage: Page = Page(template = Page.Template.TERMS_AND_COND),
    val termsAndConditionsPage: Page = Page(template = Page.Template.TERMS_AND_COND),
)

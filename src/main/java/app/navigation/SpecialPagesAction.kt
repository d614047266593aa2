/*
 * Opens a privacy-policy or terms page by building a route from a route object and the matching
 * page entry. It can be called directly or as a no-argument function.
 */
package app.navigation

import helpers.buildPathFor as routeWithPage
import app.nav.destinations.AssetNavigator
import app1001.common.domain.model.cms.SpecialPagesEntries
import routes.PrivacyPolicyRoute
import routes.TermsAndConditionsRoute

class SpecialPagesAction(private val specialPagesEntries: SpecialPagesEntries, private val viewModel: AssetNavigator, val variant: Int) : Function0<Unit> {
    fun navigate() {
        // Variants 1 and 2 open the terms page, while 0 and every other value open the privacy
        // page. Each route is pushed with the flag true.
        when (variant) {
            0 -> viewModel.push(routeWithPage(PrivacyPolicyRoute.instance, specialPagesEntries.privacyPage), true)

            1, 2 -> viewModel.push(routeWithPage(TermsAndConditionsRoute.instance, specialPagesEntries.termsAndConditionsPage), true)

            else -> viewModel.push(routeWithPage(PrivacyPolicyRoute.instance, specialPagesEntries.privacyPage), true)
        }
    }

    /**
     * Repeats navigate's mapping instead of calling it, so a change to one must be copied to the
     * other.
     */
    override fun invoke() {
        when (variant) {
            0 -> viewModel.push(routeWithPage(PrivacyPolicyRoute.instance, specialPagesEntries.privacyPage), true)
            1, 2 -> viewModel.push(routeWithPage(TermsAndConditionsRoute.instance, specialPagesEntries.termsAndConditionsPage), true)
            else -> viewModel.push(routeWithPage(PrivacyPolicyRoute.instance, specialPagesEntries.privacyPage), true)
        }
    }
}

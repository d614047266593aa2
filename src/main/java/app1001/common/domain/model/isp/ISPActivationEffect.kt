package app1001.common.domain.model.isp

/**
 * One-off results of a partner activation that make the activity open a link.
 */
sealed class ISPActivationEffect {
    data object OnOsnActivationSuccess : ISPActivationEffect()

    data object OnTodActivationSuccess : ISPActivationEffect()

    data class OnActivateViaIsp(val redirectionUrl: String) : ISPActivationEffect()
}

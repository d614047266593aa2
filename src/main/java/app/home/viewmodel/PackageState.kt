package app.home.viewmodel

/**
 * What the main screen's subscription-flow effect asks for: [LoginFlow] (sign in first) or
 * [SubscriptionFlow] (open the subscription screen).
 */
interface PackageState

/** The play gating's request for the subscription screen (PlayMediaLambda): the [SubscriptionFlow] state. */
val SubscriptionRequired: PackageState
    get() = SubscriptionFlow.INSTANCE

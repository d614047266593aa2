package app.navigation

import app1001.common.domain.model.subscription.PackageType
import app.compose2.l3_2

/**
 * A zero-argument action whose behaviour is picked by actionIndex. Any index outside 1 to 3
 * behaves like 0.
 */
class NavigationActionLambda(
    val subscriptionFlow: wj.e_2,
    val packageState: l3_2,
    val actionIndex: Int,
) : kotlin.jvm.internal.m_2(0), jg.a {

    override fun invoke(): Any {
        runAction()
        return wf.a0_2.a
    }

    fun runAction() {
        when (actionIndex) {
            0 -> {
                wj.e_2.d(
                    subscriptionFlow,
                    currentPackageType(packageState),
                    null,
                    6,
                )
            }
            // A free package goes through wj.e_2.d with the subscription deeplink and mode 2. A
            // paid one calls subscriptionFlow.f() instead.
            1 -> {
                if (currentPackageType(packageState).isFree()) {
                    wj.e_2.d(
                        subscriptionFlow,
                        currentPackageType(packageState),
                        "subscription_destination_deeplink",
                        2,
                    )
                } else {
                    subscriptionFlow.f()
                }
            }
            2 -> {
                if (currentPackageType(packageState).isFree()) {
                    wj.e_2.d(
                        subscriptionFlow,
                        packageState.value as PackageType,
                        "subscription_destination_deeplink",
                        2,
                    )
                } else {
                    subscriptionFlow.f()
                }
            }
            // Always passes true and the deeplink, whatever the package type is.
            3 -> {
                subscriptionFlow.c(
                    currentPackageType(packageState),
                    true,
                    "subscription_destination_deeplink",
                )
            }
            else -> wj.e_2.d(
                    subscriptionFlow,
                    currentPackageType(packageState),
                    null,
                    6,
                )
        }
    }
}

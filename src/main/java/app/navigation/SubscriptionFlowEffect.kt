/*
 * Runs as a suspending block that collects startSubscriptionFlowEffect into a
 * SubscriptionFlowCollector built around the command helper. create makes a fresh copy with the
 * same captured values, and invoke runs that copy. label is set to 1 before collect, so a resumed
 * call enters the second branch and finishes with wf.a0_2.a.
 */
package app.navigation

import kotlin.Function2

class SubscriptionFlowEffect(
    val startSubscriptionFlowEffect: dj.g_2,
    val subscriptionFlow: wj.e_2,
    navigationHelper: ag.d_2?,
) :
    cg.h_2(2, navigationHelper), Function2<Any, Any, Any> {

    var label: Int = 0

    override fun create(value: Any?, completion: ag.d_2): ag.d_2 {
        return SubscriptionFlowEffect(
                startSubscriptionFlowEffect,
                subscriptionFlow,
                completion,
            )
    }

    override fun invoke(scope: Any, completion: Any): Any {
        return (create(scope, completion as ag.d_2) as SubscriptionFlowEffect).invokeSuspend(wf.a0_2.a)
    }

    override fun invokeSuspend(result: Any): Any {
        val bVar: bg.a = bg.a.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ma.a.J(result)
                val loginCurrentScreen = SubscriptionFlowCollector(subscriptionFlow)
                label = 1
                val collected: Any = startSubscriptionFlowEffect.collect(
                        loginCurrentScreen,
                        this,
                    )
                // When collect suspends, the suspension marker is returned so the caller waits.
                if (collected === bVar) {
                    return bVar
                }
            }
            1 -> ma.a.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return wf.a0_2.a
    }
}

/*
 * Calls e() on scaffoldState and returns when that call returns.
 */
package app.subscription.ui2

import app.ui.w1_2

suspend fun stepTwoCoroutine(scaffoldState: w1_2) {
    scaffoldState.e()
}

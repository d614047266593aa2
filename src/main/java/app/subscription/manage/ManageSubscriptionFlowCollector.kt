/*
 * Runs action for every value events emits, ignoring the value itself.
 */
package app.subscription.manage

suspend inline fun ManageSubscriptionViewModel.collectEvents(noinline action: () -> Unit) {
  events.collect { action() }
}

package app.bridge

import androidx.compose.runtime.withFrameMillis

suspend fun serviceStartCoroutine(
    serviceStart: ServiceStartCoroutineHolder,
    holder: ViewHolderApi,
) {
    // Waits for the next frame before listening to the trigger.
    withFrameMillis { }

    // With no trigger this returns at once and nothing is collected.
    val trigger = serviceStart.trigger() ?: return

    trigger.collect(ActionCollector(holder, 0))
}

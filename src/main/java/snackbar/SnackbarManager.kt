package snackbar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The app's queue of snackbar messages; the main scaffold's navigator shows the first. */
object SnackbarManager {
    private val _messages = MutableStateFlow<List<Any?>>(emptyList())
    val messages: StateFlow<List<Any?>> = _messages.asStateFlow()
}

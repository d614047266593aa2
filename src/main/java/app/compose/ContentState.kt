package app.compose

/** Whether the main scaffold's content is loading (ScaffoldContent shows its overlay then). */
sealed interface ContentState {
    data object Loading : ContentState
    data object Loaded : ContentState
}

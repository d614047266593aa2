package contentlist

import app.episodes.viewmodel.ContainerLayout
import app.episodes.viewmodel.ContainerType
import catalog.CollectionDestination

/** The route of a container's see-all list (NavigationReference): [CollectionDestination]'s. */
object ContentListFactory {
    fun create(title: String, query: String, type: ContainerType, layout: ContainerLayout, liveContent: Boolean): String =
        CollectionDestination.buildRoute(title, query, type, layout, liveContent)
}

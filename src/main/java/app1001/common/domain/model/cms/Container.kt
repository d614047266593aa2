/*
 * Describes one serializable CMS screen section: a titled list of assets drawn by a template. The
 * sealed Template, ItemType and Orientation hierarchies let kotlinx.serialization encode each
 * variant polymorphically. The query, view-all flag and template together decide whether more
 * items can be paged in.
 */
package app1001.common.domain.model.cms

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Cast
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer
import kotlinx.serialization.Serializable

@Serializable
data class Container @JvmOverloads constructor(
    val title: String,
    val template: Template,
    val isViewAll: Boolean = false,
    val items: List<Asset> = emptyList(),
    val query: String = "",
    val recommendationId: String = "",
    val isLiveContent: Boolean = false,
    /** The asset whose recommendations this container holds, for analytics; empty otherwise. */
    val eventValue: String = "",
) {
    /**
     * Paging needs a non-empty query, and view-all or Hero containers never page. For example, a
     * Carousel with query "x" and isViewAll false pages, while the same container as a Hero does
     * not.
     */
    val isPaginationEnabled: Boolean
        get() = query.isNotEmpty() && !isViewAll && template !is Template.Hero

    @Serializable
    sealed interface Template {
        /**
         * Hero defaults itemType to Wide, while Carousel and Grid must be given one.
         */
        val itemType: ItemType

        @Serializable
        data class Hero(override val itemType: ItemType = ItemType.Wide) : Template {
            /** For Java callers of the default-argument constructor: bit 0 of mask takes the default. */
            constructor(itemType: ItemType?, mask: Int, marker: Any?) :
                this(if (mask and 1 != 0) ItemType.Wide else itemType!!)
        }

        @Serializable
        data class Carousel(override val itemType: ItemType) : Template

        @Serializable
        data class Grid(override val itemType: ItemType) : Template
    }

    @Serializable
    sealed interface ItemType {
        @Serializable
        object Category : ItemType

        @Serializable
        object ContinueWatching : ItemType

        @Serializable
        object Portrait : ItemType

        @Serializable
        object Wide : ItemType

        @Serializable
        object ShowRecommendations : ItemType

        @Serializable
        object MovieRecommendations : ItemType
    }

    @Serializable
    sealed interface Orientation {
        @Serializable
        object Horizontal : Orientation

        @Serializable
        object Vertical : Orientation
    }
}

package app.page.viewmodel

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Page

/**
 * The page screen's state: the page with its containers (each filled with its items once loaded),
 * whether a load is running or failed, which containers have further pages, and for a program
 * page its channel and program.
 */
data class PageState(
    val content: Page = Page(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val channel: Channel? = null,
    val program: Program? = null,
    /** Indices of the paged containers whose next page may hold more items. */
    val morePages: Set<Int> = emptySet(),
) {
    companion object {
        /**
         * For Java callers of the default-argument copy: a set bit of the mask keeps that field of
         * [previous] (bit 0 the first field, content).
         */
        @JvmStatic
        fun copy(previous: PageState, content: Page?, isLoading: Boolean, isError: Boolean, channel: Channel?, program: Program?, mask: Int) =
            PageState(
                if (mask and 1 != 0) previous.content else content!!,
                if (mask and 2 != 0) previous.isLoading else isLoading,
                if (mask and 4 != 0) previous.isError else isError,
                if (mask and 8 != 0) previous.channel else channel,
                if (mask and 16 != 0) previous.program else program,
                previous.morePages,
            )
    }
}

package helpers

import app1001.common.domain.model.cms.Page
import routes.PageRoute

/**
 * The path that opens [page] on [route]: the route pattern with its page argument placeholder
 * replaced by the page's id. For example, `help/{pageId}` and page id "42" give `help/42`.
 */
fun buildPathFor(route: PageRoute, page: Page): String =
    route.routePattern.replace("{${route.pageArgumentName}}", page.id)

package app.page.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector of a page's flows whose emit resumes through the emit frames (ResultContinuation,
 * PageEmitContinuation, ...): a FlowCollector.
 */
interface PageFlowCollector : FlowCollector<Any?>

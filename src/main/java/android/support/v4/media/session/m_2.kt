package android.support.v4.media.session

import app1001.common.domain.model.ApplicationPreferences
import kotlinx.coroutines.flow.Flow

/**
 * The media-session manager as the detail view models take it (DetailsViewModel): [c] is the
 * application preferences, whose locale code (FlowStateMapper) becomes the view model's query.
 * The graph's one is FlowHolder.
 */
abstract class m_2(@JvmField val c: Flow<ApplicationPreferences>)

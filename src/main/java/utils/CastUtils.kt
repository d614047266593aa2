package utils

import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Sends [request] and waits for the receiver's answer. */
suspend fun RemoteMediaClient.awaitLoad(request: MediaLoadRequestData): RemoteMediaClient.MediaChannelResult =
    suspendCancellableCoroutine { continuation ->
        load(request).setResultCallback { result -> continuation.resume(result) }
    }

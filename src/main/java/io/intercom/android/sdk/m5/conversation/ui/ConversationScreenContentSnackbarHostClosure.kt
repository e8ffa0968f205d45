/*
 * Supplies the snackbar slot of the conversation screen. On each call it either skips when nothing
 * changed or draws a SnackbarHost that uses the captured host state and the shared snackbar
 * content from ComposableSingletonsConversationScreenKt.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.internal.Lambda

internal class ConversationScreenContentSnackbarHostClosure(
    private val snackbarHostState: SnackbarHostState,
    private val changed: Int
) :
    Lambda<Unit>(3),
    Function3<SnackbarHostState, Composer, Int, Unit> {
    override fun invoke(p1: SnackbarHostState, p2: Composer, p3: Int) {
        // The bits masked by 81 equal 16 only when no input changed, so the composer may then keep
        // the earlier output.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Trace events are recorded only while a trace is running.
        if (isTraceInProgress()) {
            traceEventStart(
                26124848,
                p3,
                -1,
                "io.intercom.android.sdk.m5.conversation.ui.ConversationScreenContent.<anonymous>.<anonymous> (ConversationScreen.kt:339)"
            )
        }
        // Modifier is left to its default (mask 2).
        SnackbarHost(
            snackbarHostState,
            null,
            ComposableSingletonsConversationScreenKt.snackbar,
            p2,
            (changed shr 6 and 14) or 384,
            2
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

@file:JvmName("SnackbarHostExplicitKt")

package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * SnackbarHost in the compiled form (explicit composer, change flags and default mask) that the
 * conversation's snackbar slot calls; it draws the real SnackbarHost through that composer.
 */
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier?,
    snackbar: @Composable (SnackbarData) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Bit 4 of default means snackbar was left out, so the library's own snackbar is used. A null
    // modifier always becomes Modifier.
    val content: @Composable () -> Unit = {
        if (default and 4 != 0) SnackbarHost(hostState, modifier ?: Modifier)
        else SnackbarHost(hostState, modifier ?: Modifier, snackbar)
    }
    // Runs the content on the caller's composer, with 1 as its change flags.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

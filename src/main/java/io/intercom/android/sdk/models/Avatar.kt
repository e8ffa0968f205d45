/*
 * Holds an avatar's image URL and initials, created only through create.
 */
package io.intercom.android.sdk.models

class Avatar private constructor(val imageUrl: String, val initials: String) {
    companion object {
        @JvmStatic
        fun create(imageUrl: String, initials: String) = Avatar(imageUrl, initials)
    }
}

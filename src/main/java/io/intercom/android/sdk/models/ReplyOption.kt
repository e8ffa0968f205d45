/*
 * A reply option's text, built through its builder and empty by default.
 */
package io.intercom.android.sdk.models

class ReplyOption private constructor(val text: String) {
    class Builder {
        private var text = ""

        fun withText(text: String) = apply { this.text = text }

        fun build() = ReplyOption(text)
    }
}

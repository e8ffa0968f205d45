/*
 * Participant records only whether it is a bot, false unless the builder sets it.
 */
package io.intercom.android.sdk.models

class Participant private constructor(val isBot: Boolean) {
    class Builder {
        private var isBot = false

        fun withIsBot(isBot: Boolean) = apply { this.isBot = isBot }

        fun build() = Participant(isBot)
    }
}

package com.mitevel.falcon.aica

/**
 * What the assistant chat stream last did; AicaChatController publishes these in its state flow.
 */
sealed class AicaEvent

object AicaNoOpEvent : AicaEvent()

object AicaStreamEnded : AicaEvent()

object AicaStreamStopped : AicaEvent()

object AicaStreamCompleted : AicaEvent()

object AicaStreamAborted : AicaEvent()

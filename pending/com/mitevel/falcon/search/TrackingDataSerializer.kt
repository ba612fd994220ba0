/*
 * Reads and writes GenAITrackRequestParams.TrackingData against a three-element descriptor:
 * answer, then model and status, the latter two registered with true. Decoding loops over element
 * indices until -1, records each value and sets its bit in a mask passed to the constructor, so
 * the class can tell absent elements from read ones. Encoding opens the structure, delegates to
 * the class's write$Self$falcon_release and ends it. GenAITrackRequestParamsSerializer uses this
 * object for its data element.
 */
package com.mitevel.falcon.search

object TrackingDataSerializer : Jc.G_2 {
    private val descriptor: Hc.g_2

    init {
        val serialDescriptor = Jc.h0_2("com.mitevel.falcon.search.GenAITrackRequestParams.TrackingData", this, 3)
        serialDescriptor.m("answer", false)
        serialDescriptor.m("model", true)
        serialDescriptor.m("status", true)
        descriptor = serialDescriptor
    }

    override fun b(decoder: Ic.c_2): Any {
        val serialDescriptor = descriptor
        val input = decoder.D(serialDescriptor)
        // Bit mask of the elements that were present in the input.
        var seen = 0
        // model and status stay 0 and answer stays null when their elements are absent.
        var model = 0
        var status = 0
        var answer: String? = null
        var reading = true
        while (reading) {
            // Indices follow the registration order in init; any index past 2 throws.
            when (val index = input.h(serialDescriptor)) {
                -1 -> reading = false
                0 -> {
                    answer = input.u(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    model = input.q(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    status = input.q(serialDescriptor, 2)
                    seen = seen or 4
                }
                else -> throw Fc.m_2(index)
            }
        }
        input.a(serialDescriptor)
        // e.g. input with answer and status but no model gives mask 1 or 4 = 5, with model left at
        // 0.
        return GenAITrackRequestParams.TrackingData(seen, answer, model, status, null)
    }

    override fun c(encoder: d6.b_2, value: Any) {
        val data = value as GenAITrackRequestParams.TrackingData
        val serialDescriptor = descriptor
        val output = encoder.k(serialDescriptor)
        GenAITrackRequestParams.TrackingData.`write$Self$falcon_release`(data, output, serialDescriptor)
        output.a(serialDescriptor)
    }

    /**
     * Order must match the descriptor; model and status share one serializer, as both are read
     * with q.
     */
    override fun d(): Array<Fc.a_2> = arrayOf(Jc.t0_2.a, Jc.O_2.a, Jc.O_2.a)

    override fun e(): Hc.g_2 = descriptor
}

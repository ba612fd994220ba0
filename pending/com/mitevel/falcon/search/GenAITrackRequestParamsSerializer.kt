/*
 * Reads and writes GenAITrackRequestParams against a four-element descriptor: data, search_id,
 * search_key and search_result_type, with only the last registered with true. Decoding walks
 * element indices until -1, stores each value and sets a matching bit in a mask that goes to the
 * constructor with the values. Encoding opens the structure, delegates writing to the class's own
 * write$Self$falcon_release, then ends it. The element-serializer array follows the same order as
 * the registered names, and data is nested through TrackingDataSerializer.
 */
package com.mitevel.falcon.search

object GenAITrackRequestParamsSerializer : Jc.G_2 {
    private val descriptor: Hc.g_2

    init {
        val serialDescriptor = Jc.h0_2("com.mitevel.falcon.search.GenAITrackRequestParams", this, 4)
        serialDescriptor.m("data", false)
        serialDescriptor.m("search_id", false)
        serialDescriptor.m("search_key", false)
        serialDescriptor.m("search_result_type", true)
        descriptor = serialDescriptor
    }

    override fun b(decoder: Ic.c_2): Any {
        val serialDescriptor = descriptor
        val input = decoder.D(serialDescriptor)
        // Bit mask of the elements that were present in the input.
        var seen = 0
        var data: GenAITrackRequestParams.TrackingData? = null
        var searchKey: String? = null
        var searchResultType: String? = null
        var searchId = 0L
        var reading = true
        while (reading) {
            // Indices follow the order the names were registered in init, so 0 is data and 3 is
            // search_result_type; any index past 3 throws.
            when (val index = input.h(serialDescriptor)) {
                -1 -> reading = false
                0 -> {
                    // The previous value is passed in, so a repeated data element is read with the
                    // earlier one at hand.
                    data = input.j(serialDescriptor, 0, TrackingDataSerializer, data) as GenAITrackRequestParams.TrackingData?
                    seen = seen or 1
                }
                1 -> {
                    searchId = input.n(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    searchKey = input.u(serialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    searchResultType = input.u(serialDescriptor, 3)
                    seen = seen or 8
                }
                else -> throw Fc.m_2(index)
            }
        }
        input.a(serialDescriptor)
        // An element not read keeps its default here (null, or 0 for searchId), e.g. input holding
        // only data and search_id gives mask 1 or 2 = 3.
        return GenAITrackRequestParams(seen, data, searchId, searchKey, searchResultType, null)
    }

    override fun c(encoder: d6.b_2, value: Any) {
        val params = value as GenAITrackRequestParams
        val serialDescriptor = descriptor
        val output = encoder.k(serialDescriptor)
        GenAITrackRequestParams.`write$Self$falcon_release`(params, output, serialDescriptor)
        output.a(serialDescriptor)
    }

    /**
     * Order must match the descriptor; search_key and search_result_type share one serializer,
     * matching both being read with u.
     */
    override fun d(): Array<Fc.a_2> = arrayOf(TrackingDataSerializer, Jc.U_2.a, Jc.t0_2.a, Jc.t0_2.a)

    override fun e(): Hc.g_2 = descriptor
}

package com.lorleno.tv.data.models.highLight

/**
 * The highlight response: the entries, the server's message and the client ip.
 */
data class Highlight(
    val `data`: List<HighLightModel>,
    val message: String,
    val ip: String
)

package com.lorleno.tv.data.models.live

/**
 * The live response: the matches, the server's message and the client ip.
 */
data class Live(
    val `data`: List<Data>,
    val message: String,
    val ip: String
)

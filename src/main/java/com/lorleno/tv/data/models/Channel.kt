/*
 * Channel model that holds DataX items, a message and an ip string.
 */
package com.lorleno.tv.data.models

data class Channel(
    val `data`: List<DataX>,
    val message: String,
    val ip: String
)

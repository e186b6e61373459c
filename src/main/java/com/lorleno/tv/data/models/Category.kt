/*
 * Category model that pairs a list of Data items with a message.
 */
package com.lorleno.tv.data.models

data class Category(
    val `data`: List<Data>,
    val message: String
)

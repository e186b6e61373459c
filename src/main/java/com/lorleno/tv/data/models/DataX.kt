package com.lorleno.tv.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One channel of the category named by category_id; url is the Base64-encoded stream link.
 */
@Entity(tableName = "channel")
data class DataX(
    @PrimaryKey val id: Int,
    val category_id: Int,
    val title: String,
    val thumbnail: String?,
    val url: String
)

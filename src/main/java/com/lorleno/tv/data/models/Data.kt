package com.lorleno.tv.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One category; its id is what a channel's category_id names. Stored by Room as the cached list.
 */
@Entity(tableName = "category")
data class Data(
    @PrimaryKey val id: Int,
    val title: String,
    val logo: String?
)

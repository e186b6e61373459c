package com.lorleno.tv.data.models.live

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One match; time is "dd.MM.yyyy, HH:mm" in GMT+06:00 and url is Base64-encoded twice.
 */
@Entity(tableName = "live")
data class Data(
    @PrimaryKey val id: Int,
    val url: String,
    val type: String,
    val team_a_name: String,
    val team_b_name: String,
    val team_a_logo: String?,
    val team_b_logo: String?,
    val time: String,
    val tournament_name: String,
    val highlight: Int
)

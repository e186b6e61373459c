package com.lorleno.tv.data.models.highLight

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One highlight entry, shaped like a live match plus published (1 when it is out).
 */
@Entity(tableName = "highlight")
data class HighLightModel(
    @PrimaryKey val id: Int,
    val url: String,
    val type: String,
    val team_a_name: String,
    val team_b_name: String,
    val team_a_logo: String?,
    val team_b_logo: String?,
    val time: String,
    val tournament_name: String,
    val highlight: Int,
    val published: Int
)

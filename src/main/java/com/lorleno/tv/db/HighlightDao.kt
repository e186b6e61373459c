/*
 * Reads every cached highlight and writes highlight lists. insertAll overwrites rows that share an
 * id, whereas updateAll skips ids not yet stored.
 */
package com.lorleno.tv.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorleno.tv.data.models.highLight.HighLightModel

@Dao
interface HighlightDao {

    @Query("SELECT * FROM highlight")
    suspend fun getAll(): List<HighLightModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<HighLightModel>)

    @Update
    suspend fun updateAll(list: List<HighLightModel>)
}

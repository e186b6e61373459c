/*
 * Reads the channels whose category_id matches the argument and writes channel lists. insertAll
 * overwrites rows with the same id, and updateAll touches only rows already stored.
 */
package com.lorleno.tv.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorleno.tv.data.models.DataX

@Dao
interface ChannelDao {

    @Query("SELECT * FROM channel WHERE category_id = :categoryId")
    suspend fun getByCategory(categoryId: String): List<DataX>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<DataX>)

    @Update
    suspend fun updateAll(list: List<DataX>)
}

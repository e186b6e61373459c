/*
 * Reads the live table, overwrites it by id and empties it. Calling deleteAll before insertAll
 * drops matches that the new list no longer has.
 */
package com.lorleno.tv.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorleno.tv.data.models.live.Data

@Dao
interface LiveDao {

    @Query("SELECT * FROM live")
    suspend fun getAll(): List<Data>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<Data>)

    @Query("DELETE FROM live")
    suspend fun deleteAll()
}

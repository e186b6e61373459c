/*
 * Reads the whole category table and writes lists into it. insertAll replaces rows whose id
 * already exists, while updateAll changes only rows already present.
 */
package com.lorleno.tv.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorleno.tv.data.models.Data

@Dao
interface CategoryDao {

    @Query("SELECT * FROM category")
    suspend fun getAll(): List<Data>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<Data>)

    @Update
    suspend fun updateAll(list: List<Data>)
}

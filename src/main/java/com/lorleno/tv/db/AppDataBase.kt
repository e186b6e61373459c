/*
 * Declares the Room database over the four cached tables and exposes one DAO per table.
 * buildDatabase opens the file app_database through the application context.
 */
package com.lorleno.tv.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lorleno.tv.data.models.Data
import com.lorleno.tv.data.models.DataX
import com.lorleno.tv.data.models.highLight.HighLightModel

/**
 * The cache the fetchers show before the API answers. The singleton component keeps one instance
 * in INSTANCE, built under LOCK.
 */
@Database(
    entities = [Data::class, DataX::class, HighLightModel::class, com.lorleno.tv.data.models.live.Data::class],
    version = 1,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao

    abstract fun channelDao(): ChannelDao

    abstract fun highlightDao(): HighlightDao

    abstract fun liveDao(): LiveDao

    companion object {
        /**
         * Volatile so that a thread reading the instance without taking LOCK sees one fully
         * published by another thread.
         */
        @JvmField
        @Volatile
        var INSTANCE: AppDataBase? = null

        @JvmField
        val LOCK = Any()

        /**
         * Using the application context keeps the database from holding an activity past that
         * activity's lifetime.
         */
        fun buildDatabase(context: Context): AppDataBase =
            Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, "app_database").build()
    }
}

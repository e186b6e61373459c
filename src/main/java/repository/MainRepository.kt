package repository

import android.content.Context

import api.ApiService

import com.lorleno.tv.db.AppDataBase

import network.ApiCaller

/**
 * Holds the API, database, call wrapper and context used by each fetch coroutine.
 */
class MainRepository(val api: ApiService, val appDb: AppDataBase, val apiCaller: ApiCaller, val context: Context) {

}

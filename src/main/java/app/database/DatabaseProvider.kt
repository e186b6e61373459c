/*
 * Declares a class that takes an AppDataBase but keeps no property from it.
 */
package app.database

import com.lorleno.tv.db.AppDataBase

class DatabaseProvider(base: AppDataBase)

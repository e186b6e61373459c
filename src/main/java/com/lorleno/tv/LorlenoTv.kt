/*
 * Application class whose onCreate only runs the HiltBaseApplication setup.
 */
package com.lorleno.tv

import app.di.HiltBaseApplication

class LorlenoTv : HiltBaseApplication() {

    override fun onCreate() {
        super.onCreate()
    }

}

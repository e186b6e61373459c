/*
 * Holds the app configuration in one immutable data class: links, version and update details, ad
 * switches with their ids and intervals, banner and share text, and the fields of a dialog.
 */
package com.lorleno.tv.data.models

/**
 * Every property is non-null and has no default value, so each one must be supplied when a Config
 * is built.
 */
data class Config  (

    val copyright: String,
    val message: String,
    val message_link: String,
    val more_apps: String,
    val privecy_policy: String,
    val telegram: String,
    val updateLink: String,
    val app_version: Int,
    val updateSize: String,
    val update_web: String,
    val live_score: String,
    val is_show_unity_ad: Boolean,
    val is_show_start_ad: Boolean,
    val unity_test_mode: Boolean,

    //ads
    val unity_ad_id: String,
    val startapp_ad_id: String,

    val unity_interval: Int,

    val startapp_interval: Int,

    val banner_ad: String,

    //banner
    val banner_url: String,
    val live_logo: String,

    val share_text: String,

    val is_popa: Boolean,

    val showDialog: Boolean,
    val cancel: Int,
    val dialogTitle: String,
    val dialogMessage: String,
    val dialogButton: String,
    val dialog: String,

)

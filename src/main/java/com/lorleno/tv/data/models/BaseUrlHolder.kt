/*
 * Keeps one mutable base URL that ApiCaller reads on every call, so a change applies from the next
 * request.
 */
package com.lorleno.tv.data.models

/**
 * The API's base URL, shared through the singleton component; a null or empty value leaves it
 * unchanged.
 */
class BaseUrlHolder(@JvmField var baseUrl: String) {

    fun setBaseUrl(url: String?) {
        if (!url.isNullOrEmpty()) baseUrl = url
    }
}

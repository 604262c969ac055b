/*
 * Serializes any value with one shared Gson instance built on first use; a null receiver gives the
 * text "null".
 */
package json

import com.google.gson.Gson

private val gson by lazy { Gson() }

fun Any?.toJson(): String = gson.toJson(this)

/*
 * Persists key-value settings in one Preferences DataStore file named "AdSdkDataStore", opened
 * from the context that ContextHolder supplies. Each setter builds a typed key from the given name
 * and writes inside an edit transaction. Reads exist only for strings and take a single snapshot
 * of the store. Objects with no typed setter are saved as JSON text, so getString can read them
 * back as a string.
 */
package com.yb.adx.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import appcontext.ContextHolder
import com.misano.lib.ktx.lazy.createLazy
import json.toJson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object DataStoreUtil {
    private val lazyHolder = createLazy()

    /**
     * The delegate hands back one DataStore per process for this file name, so every call below
     * shares the same instance.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "AdSdkDataStore")


    private fun getDataStore():DataStore<Preferences>{
        return ContextHolder.get().dataStore
    }

    suspend fun getString(key: String, defaultValue: String? = null): String? {
        // first() takes the current snapshot and stops collecting. A key that was never written
        // yields null, which falls back to defaultValue.
        return getDataStore().data.map { preferences ->
            preferences[stringPreferencesKey(key)]
        }.first() ?: defaultValue
    }

    // Dispatches to the typed setter; anything else is stored as JSON.
    fun setValue(key: String, value: Any?) {
        // Each branch matches the boxed runtime type, so 5 goes to setInt and 5L to setLong. A
        // null value matches no branch and reaches setBean.
        return when (value) {
            is Int -> setInt(key, value)
            is Float -> setFloat(key, value)
            is Long -> setLong(key, value)
            is Double -> setDouble(key, value)
            is Boolean -> setBoolean(key, value)
            is String -> setString(key, value)
            else -> setBean(key, value)
        }
    }

    // Setters write synchronously, blocking the calling thread until the edit completes.
    fun setBean(key: String, value: Any?) {
        runBlocking {
            // The JSON is stored under a string key with the same name, so getString(key) returns
            // the serialized text rather than the object.
            getDataStore().edit { it[stringPreferencesKey(key)] = value.toJson() }
        }
    }

    fun setBoolean(key: String, value: Boolean) {
        runBlocking {
            getDataStore().edit { it[booleanPreferencesKey(key)] = value }
        }
    }

    fun setDouble(key: String, value: Double) {
        runBlocking {
            getDataStore().edit { it[doublePreferencesKey(key)] = value }
        }
    }

    fun setFloat(key: String, value: Float) {
        runBlocking {
            getDataStore().edit {
                it[floatPreferencesKey(key)] = value }
        }
    }

    fun setInt(key: String, value: Int) {
        runBlocking {
            getDataStore().edit { it[intPreferencesKey(key)] = value }
        }
    }

    fun setLong(key: String, value: Long) {
        runBlocking {
            getDataStore().edit { it[longPreferencesKey(key)] = value
            }
        }
    }

    fun setString(key: String, value: String) {
        runBlocking {
            getDataStore().edit { it[stringPreferencesKey(key)] = value }
        }
    }
}

/*
 * Encrypts strings with RSA public keys stored under an alias and caches one Cipher per alias.
 * addPublicKey decodes a Base64 X.509 key into publicKeyMap, and encrypt then gets that alias's
 * Cipher from getCipher. It encrypts the UTF-8 bytes under a lock on that Cipher and returns
 * Base64 text, rethrowing any failure as IllegalStateException.
 */
package com.misano.encrypt

import android.os.Build
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

object RSAUtil {
    private val publicKeyMap by lazy { hashMapOf<String, PublicKey>() }
    private val publicCipherMap by lazy { hashMapOf<String, Cipher>() }
    private val privateKeyMap by lazy { hashMapOf<String, PrivateKey>() }
    private val privateCipherMap by lazy { hashMapOf<String, Cipher>() }
    private var TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     *  公钥加密
     */
    fun encrypt(alias: String, content: String): String {
        return try {
            // With PKCS1 padding the input can be at most the key size in bytes minus 11, for
            // example 245 bytes for a 2048-bit key; longer input fails.
            getCipher(alias).let { synchronized(it) { it.doFinal(content.toByteArray()) } }.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getEncoder().encodeToString(it)
                } else {
                    // On older devices the DEFAULT flag wraps the output with newlines, which the
                    // java.util encoder does not.
                    android.util.Base64.encodeToString(it, android.util.Base64.DEFAULT)
                }
            }
        } catch (e: Exception) {
            throw IllegalStateException("RSA encryption failed for alias $alias", e)
        }
    }

    /**
     * Builds the cipher from publicKeyMap on the first call for an alias and reuses it afterwards,
     * so the key must be added before the first encrypt.
     */
    private fun getCipher(alias: String): Cipher {
        var cipher = publicCipherMap[alias]
        if (cipher == null) {
            synchronized(RSAUtil::class.java) {
                cipher = Cipher.getInstance(TRANSFORMATION)
                cipher?.init(Cipher.ENCRYPT_MODE, publicKeyMap[alias])
                publicCipherMap[alias] = cipher!!
            }
        }
        return cipher!!
    }


    fun addPublicKey(alias: String, key: String) {
        publicKeyMap[alias] = parsePublicKey(key)
    }


    /**
     * Bad Base64 or a non-X.509 key throws straight to the caller of addPublicKey.
     */
    private fun parsePublicKey(key: String): PublicKey {
        val publicKeyByte = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(key)
        } else {
            android.util.Base64.decode(key, android.util.Base64.DEFAULT)
        }
        val x509EncodedKeySpec = X509EncodedKeySpec(publicKeyByte)
        return KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec)
    }
}

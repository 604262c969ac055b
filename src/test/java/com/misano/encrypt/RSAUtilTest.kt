/*
 * Checks RSAUtil against a freshly generated 2048-bit key pair. Text encrypted under an alias must
 * decrypt with the private key using RSA/ECB/PKCS1Padding after Base64 decoding. An unknown alias
 * or over-long text must throw IllegalStateException naming the alias. Many threads encrypting
 * under one alias must all get correct results.
 */
package com.misano.encrypt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class RSAUtilTest {
    /**
     * JUnit creates one instance per test, so each test generates its own pair and registers it
     * under its own alias.
     */
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun encryptGivesTextThatThePrivateKeyDecrypts() {
        // Registered as Base64 of the public key's encoded form, which for RSA is the standard
        // X.509 structure.
        RSAUtil.addPublicKey("server", Base64.getEncoder().encodeToString(keyPair.public.encoded))

        val encrypted = RSAUtil.encrypt("server", "账号 12345")

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keyPair.private) }
        assertEquals("账号 12345", String(cipher.doFinal(Base64.getDecoder().decode(encrypted))))
    }

    @Test
    fun unknownAliasOrTooLongTextThrowsNamingTheAlias() {
        val unknown = assertThrows(IllegalStateException::class.java) { RSAUtil.encrypt("nobody", "text") }
        assertTrue(unknown.message!!.contains("nobody"))

        RSAUtil.addPublicKey("long", Base64.getEncoder().encodeToString(keyPair.public.encoded))
        // 246 one-byte characters are more than the 245 bytes a 2048-bit key can take with PKCS#1
        // v1.5 padding (256 minus 11).
        val tooLong = assertThrows(IllegalStateException::class.java) { RSAUtil.encrypt("long", "x".repeat(246)) }
        assertTrue(tooLong.message!!.contains("long"))
    }

    @Test
    fun encryptsFromManyThreadsForOneAliasAllDecrypt() {
        RSAUtil.addPublicKey("shared", Base64.getEncoder().encodeToString(keyPair.public.encoded))
        // One call before the pool starts, so the threads all share an alias that has already been
        // used.
        RSAUtil.encrypt("shared", "first")
        val pool = Executors.newFixedThreadPool(8)
        // 400 tasks run on 8 threads. runCatching keeps each outcome, so the loop below can check
        // that index i decrypts to exactly "text i" and that no ciphertexts were mixed up between
        // threads.
        val results = (0 until 400).map { i -> pool.submit(Callable { runCatching { RSAUtil.encrypt("shared", "text $i") } }) }
            .map { it.get() }
        pool.shutdown()

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keyPair.private) }
        results.forEachIndexed { i, result ->
            assertEquals("text $i", String(cipher.doFinal(Base64.getDecoder().decode(result.getOrThrow()))))
        }
    }
}

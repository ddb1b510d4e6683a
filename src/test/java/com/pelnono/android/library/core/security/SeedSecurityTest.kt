/*
 * Checks SeedSecurity's encrypt and decrypt round trip, padding of a full block, and a damaged
 * cipher text. useTestKey calls getInstance so that SeedSecurity is initialised before its static
 * key and iv fields are overwritten through sun.misc.Unsafe. Doing it in that order keeps the
 * class's own initialisation from replacing the test values afterwards.
 */
package com.pelnono.android.library.core.security

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sun.misc.Unsafe

/**
 * SEED-CBC through SeedSecurity. The code keeps its key and IV hidden (empty here), so the test
 * puts a key and IV of its own into those fields first.
 */
@RunWith(RobolectricTestRunner::class)
class SeedSecurityTest {

    @Before
    fun useTestKey() {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        SeedSecurity.getInstance()
        // Each array is 16 bytes, the size of a SEED key and block.
        for ((name, bytes) in listOf("key" to ByteArray(16) { (it * 7).toByte() }, "iv" to ByteArray(16) { (it + 1).toByte() })) {
            val field = SeedSecurity::class.java.getDeclaredField(name)
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), bytes)
        }
    }

    @Test
    fun encryptsAUserNumberAndDecryptsItBack() {
        val secret = SeedSecurity.encrypt("1234567_alba01")

        assertNotEquals("", secret)
        assertNotEquals("1234567_alba01", secret)
        assertEquals("1234567_alba01", SeedSecurity.decrypt(secret))
    }

    @Test
    fun aValueOfWholeBlocksGetsAFullPaddingBlock() {
        val sixteen = "0123456789abcdef"
        // Sixteen bytes fill one block exactly, so padding adds a whole block, which decryption
        // has to strip to return the input.
        assertEquals(sixteen, SeedSecurity.decryptBase64(SeedSecurity.encrypt(sixteen)))
    }

    @Test
    fun aDamagedCipherTextDecryptsToNothing() {
        val secret = SeedSecurity.encrypt("alba01")
        val bytes = android.util.Base64.decode(secret, android.util.Base64.DEFAULT)
        // Flipping bits in the last byte damages the final block, which holds the padding, and
        // decryptBytes is expected to return an empty string.
        bytes[bytes.size - 1] = (bytes[bytes.size - 1].toInt() xor 0x55).toByte()

        assertEquals("", SeedSecurity.decryptBytes(bytes))
    }
}

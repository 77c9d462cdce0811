package com.renvabex.server

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** The app's AESCoder, server side: AES/ECB/PKCS5Padding, key "ShkCourseAes2023", UTF-8 text, standard Base64. */
object Aes {
    private val key = SecretKeySpec("ShkCourseAes2023".toByteArray(Charsets.UTF_8), "AES")

    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    /** The plain text, or null when the cipher text is not ours. */
    fun decrypt(base64: String): String? = runCatching {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key) }
        String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), Charsets.UTF_8)
    }.getOrNull()
}

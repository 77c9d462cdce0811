/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding under one fixed key.
 * Ciphertext travels as single-line Base64 and plaintext as UTF-8.
 */
package com.renvabex.general.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * @Description 与服务端约定的 AES 加解密：密码、学习进度上报、视频详情
 */
object AESCoder {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"
    private val key = SecretKeySpec("ShkCourseAes2023".toByteArray(Charsets.UTF_8), "AES")

    fun encrypt(text: String): String {
        // Each call creates a new Cipher, so calls from different threads share no cipher state.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(text: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        // Input that is not valid Base64, or that was not encrypted with the same key and mode,
        // throws instead of returning a value.
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}

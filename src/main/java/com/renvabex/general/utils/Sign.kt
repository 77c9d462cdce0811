/*
 * Builds and checks MD5 signatures for request parameters. getPlain turns a parameter map into a
 * key=value string ordered by key. sign or signToHex digests that string, and verify or
 * verifyToHex compare the result with a received signature. The entry named sign is always left
 * out of the plain text.
 */
package com.renvabex.general.utils

import android.util.ArrayMap
import com.renvabex.common.utils.bytesToHexString
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Arrays
import java.util.TreeMap

object Sign {

    /**
     * Encodes the UTF-8 bytes of plain as a 16-byte MD5 digest and passes it to bytesToHexString;
     * sign below does the same.
     */
    @Throws(Exception::class)
    fun signToHex(plain: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(plain.toByteArray(StandardCharsets.UTF_8))
        return bytes!!.bytesToHexString()
    }

    @Throws(Exception::class)
    fun sign(plain: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(plain.toByteArray(StandardCharsets.UTF_8))
        return bytes.bytesToHexString()
    }

    @Throws(Exception::class)
    fun verifyToHex(plain: String, sign: String): Boolean {
        val computed = signToHex(plain)
        // The comparison ignores case, so signatures that differ only in letter case still match.
        return sign.equals(computed, ignoreCase = true)
    }

    @Throws(Exception::class)
    fun verify(plain: String, sign: String): Boolean {
        val computed = sign(plain)
        return sign.equals(computed, ignoreCase = true)
    }

    /**
     * Joins the non-empty values as key=value pairs, sorted by key and separated by '&'.
     */
    fun getPlain(requestMap: Map<String, Any>, keys: Array<String>): String {
        val buffer = StringBuffer()
        // Sorts the caller's keys array in place, so the caller sees the new order after the call.
        Arrays.sort(keys)
        for (key in keys) {
            val o = requestMap[key.trim { it <= ' ' }]
            // Skips null values, values that are blank after trimming, and the sign key; e.g. keys
            // [b, a, sign] over {a=1, b=2, sign=x} give a=1&b=2.
            if (o != null && "" != o.toString().trim { it <= ' ' } && "sign" != key.trim { it <= ' ' }) {
                buffer.append("$key=").append(o.toString().trim { it <= ' ' }).append("&")
            }
        }
        // Removes the trailing '&' left by the loop; an empty result stays empty.
        if (buffer.length > 0 && buffer.lastIndexOf("&") >= 0) {
            buffer.deleteCharAt(buffer.lastIndexOf("&"))
        }
        return buffer.toString()
    }

    fun getPlain(requestMap: ArrayMap<String, Any>): String {
        val buffer = StringBuffer()
        // Copying into a TreeMap puts the keys in natural String order, the same sorted-key form
        // the other overload produces.
        val treeMap = TreeMap<String, Any>(requestMap)
        for (key in treeMap!!.keys) {
            val o = treeMap[key.trim { it <= ' ' }]
            if (o != null && "" != o.toString().trim { it <= ' ' } && "sign" != key.trim { it <= ' ' }) {
                buffer.append("$key=").append(o.toString().trim { it <= ' ' }).append("&")
            }
        }
        if (buffer.length > 0 && buffer.lastIndexOf("&") >= 0) {
            buffer.deleteCharAt(buffer.lastIndexOf("&"))
        }
        return buffer.toString()
    }
}

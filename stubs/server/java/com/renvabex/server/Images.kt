package com.renvabex.server

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The images behind img/<name>.png: a small solid-colour PNG, its colour taken from the name; and the packages. */
internal object Images {
    private const val W = 160
    private const val H = 100

    fun png(name: String): ByteArray {
        val rgb = name.hashCode().let { byteArrayOf((it shr 16 or 0x40).toByte(), (it shr 8 or 0x40).toByte(), (it or 0x40).toByte()) }
        val raw = ByteArrayOutputStream()
        repeat(H) { raw.write(0); repeat(W) { raw.write(rgb) } }
        val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(raw.toByteArray()) } }
        val ihdr = ByteArrayOutputStream().apply { int(W); int(H); write(byteArrayOf(8, 2, 0, 0, 0)) }
        return ByteArrayOutputStream().apply {
            write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk("IHDR", ihdr.toByteArray()); chunk("IDAT", idat.toByteArray()); chunk("IEND", ByteArray(0))
        }.toByteArray()
    }

    /** The package behind download/<name>.apk: a zip of 160 KB holding its name, so that a download takes a moment. */
    fun apk(name: String): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            zip.setLevel(0)
            // The archive holds just one text entry and no manifest, so unlike a real Android
            // package it cannot be installed.
            zip.putNextEntry(ZipEntry("package.txt"))
            zip.write(name.repeat(160 * 1024 / name.length).toByteArray())
        }
    }.toByteArray()

    private fun ByteArrayOutputStream.int(v: Int) = write(byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte()))

    private fun ByteArrayOutputStream.chunk(type: String, data: ByteArray) {
        int(data.size)
        val body = type.toByteArray() + data
        write(body)
        int(CRC32().apply { update(body) }.value.toInt())
    }
}

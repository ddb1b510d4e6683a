/*
 * Reports device facts, such as the Android ID, the local IPv4 address, formatted phone numbers
 * and whether an app is enabled, and decides whether the app runs in a tampered environment.
 * isTampered combines a root check with a comparison of the signing certificate's SHA-1 hash
 * against an expected value. The root check tries build tags, a list of file paths and a command.
 * The path list, the command and the expected hash all come from SeedSecurity.decryptBytes. Most
 * probes run inside runCatching, so a failure becomes false or an empty string instead of an
 * exception.
 */
package com.pelnono.android.library.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.util.Base64
import com.pelnono.android.library.core.security.SeedSecurity
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Locale

object DeviceUtil
{
    private fun hasTestKeys(): Boolean
    {
        val tags = android.os.Build.TAGS

        return (tags != null && tags.contains("test-keys"))
    }

    private fun hasSuBinary(): Boolean
    {

        // The decrypted text is split on commas with trailing empty entries dropped, and any
        // existing path counts as a hit.
        return SeedSecurity.decryptBytes(byteArrayOf()).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            .any { File(it).exists() }
    }

    private fun hasSuCommand(): Boolean
    {
        var process: Process? = null
        // Counts as rooted when the decrypted command, split on commas into program and arguments,
        // starts and prints at least one line. An exec failure gives false, and the process is
        // destroyed afterwards in either case.
        return runCatching {
            process = Runtime.getRuntime().exec(
                SeedSecurity.decryptBytes(byteArrayOf()).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
            BufferedReader(InputStreamReader(process?.inputStream)).readLine() != null
        }.getOrDefault(false).also {
            process?.destroy()
        }
    }

    private fun isRooted(): Boolean
    {
        // Stops at the first positive check, and an exception from any check yields false.
        return runCatching {
            return hasTestKeys() || hasSuBinary() || hasSuCommand()
        }.getOrDefault(false)
    }

    private fun isSignatureValid(context: Context): Boolean
    {
        return runCatching {
            return getSignatureHash(context) == SeedSecurity.decryptBytes(byteArrayOf())
        }.getOrDefault(false)
    }

    private fun getSignatureHash(context: Context): String
    {
        return runCatching {
            // Hashes only the first signer's certificate bytes, using whichever package API exists
            // on the running SDK level.
            val md = MessageDigest.getInstance("SHA1")


            md.update(

                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        android.content.pm.PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                    ).signingInfo!!.apkContentsSigners[0]

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                {
                    context.packageManager.getPackageInfo(
                        context.packageName, PackageManager.GET_SIGNING_CERTIFICATES
                    ).signingInfo!!.apkContentsSigners[0]
                } else
                {
                    context.packageManager.getPackageInfo(
                        context.packageName, PackageManager.GET_SIGNATURES
                    ).signatures!![0]
                }).toByteArray()
            )
            // Base64.DEFAULT wraps lines and ends with a newline, so the expected value must be in
            // that exact form to match.
            Base64.encodeToString(md.digest(), Base64.DEFAULT)
        }.getOrDefault("")
    }

    fun formatPhoneNumber(phoneNumber: String): String
    {
        return runCatching {
            // Formats for the region of the default locale's country, and a failure gives an empty
            // string.
            PhoneNumberUtils.formatNumber(
                phoneNumber, Locale.getDefault().country
            )
        }.getOrDefault("")
    }

    fun getAndroidId(context: Context): String
    {
        return Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        ) ?: ""
    }

    /** The name some callers use for [getAndroidId]. */
    fun getDeviceId(context: Context): String = getAndroidId(context)

    fun getLocalIpAddress(): String
    {
        runCatching {
            // Returns the first non-loopback IPv4 address in interface enumeration order, or an
            // empty string if there is none or enumeration fails.
            val enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (enumNetworkInterfaces.hasMoreElements())
            {
                val enumInetAddresses = enumNetworkInterfaces.nextElement().inetAddresses
                while (enumInetAddresses.hasMoreElements())
                {
                    val inetAddress = enumInetAddresses.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address)
                    {
                        return inetAddress.hostAddress ?: ""
                    }
                }
            }
        }
        return ""
    }

    fun isTampered(context: Context): Boolean
    {
        return isRooted() || !isSignatureValid(context)
    }

    fun isAppEnabled(context: Context, name: String): Boolean
    {
        // A package that is not installed throws and is reported as not enabled.
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                context.packageManager.getApplicationInfo(
                    name,
                    android.content.pm.PackageManager.ApplicationInfoFlags.of(0)
                ).enabled
            } else
            {
                context.packageManager.getApplicationInfo(name, 0).enabled
            }
        }.getOrDefault(false)
    }
}

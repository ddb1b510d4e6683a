/*
 * Models one AI agent chat message as Gson reads it from JSON, with nested job cards and link
 * buttons. Raw code strings stay private and are exposed only through getters that turn them into
 * LikeState, SenderType or a display date.
 */
package kr.co.draralia.webappalba.m.ai.agent

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.draralia.webappalba.m.common.LinkPack

data class AiAgentMessage(
    @SerializedName("msgIdx")
    val msgIdx: String = "",

    @SerializedName("userType")
    private var userType: String = "",

    @SerializedName("messageType")
    val messageType: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("stringArray")
    val stringArray: List<List<String>> = listOf(),

    @SerializedName("scrap")
    val scrap: String = "",

    @SerializedName("apply")
    val apply: String = "",

    @SerializedName("jobs")
    val jobs: List<Job> = listOf(),

    @SerializedName("buttons")
    val buttons: List<Button> = listOf(),

    @SerializedName("likeyn")
    private val likeyn: String = "",

    @SerializedName("regdt")
    private val regdt: String = ""
) {
    /**
     * Button label and target link; both are var, unlike the other fields.
     */
    data class Button(
        @SerializedName("label")
        var label: String,
        @SerializedName("link")
        var link: LinkPack
    )

    /**
     * Job card fields; the Kotlin names differ from the JSON keys given in SerializedName, so
     * renaming must keep the annotations.
     */
    data class Job(
        @SerializedName("workcomnm")
        val comName: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("workAddr")
        val address: String,
        @SerializedName("pay")
        val pay: String,
        @SerializedName("paycd")
        private val payCode: String,
        @SerializedName("paynm")
        val payName: String,
        @SerializedName("link")
        val link: LinkPack
    )

    /**
     * Matching is exact and case-sensitive: "Y" gives UP, "N" gives DOWN, and any other value,
     * blank included, gives NONE.
     */
    fun getLikeyn(): LikeState {
        return when (likeyn) {
            "Y" -> {
                LikeState.UP
            }

            "N" -> {
                LikeState.DOWN
            }

            else -> {
                LikeState.NONE
            }
        }
    }

    /**
     * Exact codes "U", "B" and "S" map to USER, BOT and SYSTEM; lowercase or any other value falls
     * to UNKNOWN.
     */
    fun getUserType(): SenderType {
        return when (userType) {
            "U" -> {
                SenderType.USER
            }

            "B" -> {
                SenderType.BOT
            }

            "S" -> {
                SenderType.SYSTEM
            }

            else -> {
                SenderType.UNKNOWN
            }
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into year, month and day with Korean unit suffixes,
     * dropping the time; blank or unparseable input yields an empty string instead of throwing.
     */
    fun getFormattedRegdt(): String {
        if (regdt.isBlank()) return ""

        return try {
            // Built on each call; SimpleDateFormat instances are not thread-safe, so a shared one
            // would need synchronization.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)
            val outputFormat = SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA)

            // parse reads from the start and may ignore trailing text, and the default lenient
            // mode rolls out-of-range fields over instead of failing.
            val date = inputFormat.parse(regdt)
            date?.let { outputFormat.format(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}

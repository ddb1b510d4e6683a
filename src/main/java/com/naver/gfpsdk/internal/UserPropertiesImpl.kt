package com.naver.gfpsdk.internal

import com.naver.ads.util.DefaultUserAgentFactory
import com.naver.ads.util.UserAgentFactory
import com.naver.gfpsdk.GenderType
import com.naver.gfpsdk.properties.UserProperties
import com.naver.gfpsdk.properties.UserPropertiesBuilder

/**
 * Immutable user targeting values exposed through the UserProperties interface. Because the
 * constructor is private, instances come only from create, which copies both maps and supplies
 * defaults, including a new DefaultUserAgentFactory per call. The getters return stored fields
 * unchanged. buildCookieString turns the cookie map into one header-style string, and toBuilder
 * hands this instance to a UserPropertiesBuilder for modified copies.
 */
class UserPropertiesImpl private constructor(
    override val id: String?,
    private val gender: GenderType?,
    private val yob: Int?,
    private val country: String?,
    override val language: String?,
    private val cookies: Map<String, String>,
    override val userAgentFactory: UserAgentFactory,
    private val customParameter: Map<String, String>,
    private val tagForChildDirectedTreatment: Boolean?,
    private val tagForUnderAgeOfConsent: Boolean?,
    private val abt: String?,
    private val contentId: String?,
    private val disableAdId: Boolean,
) : UserProperties {

    override fun getCountry() = country

    fun getCookies() = cookies

    override fun getGender() = gender

    override fun getTagForChildDirectedTreatment(): Boolean? {
        return tagForChildDirectedTreatment
    }

    override fun getAbt(): String? {
        return abt
    }

    override fun buildCookieString(): String? {
        // Keeps only entries whose key and value are both non-blank; {a=1, b=" ", ""=x} keeps just
        // a=1.
        val rawCookies = cookies.filterKeys {
            it.isNotBlank() && cookies[it]?.isNotBlank() == true
        }

        // When no usable cookie remains, the result is null rather than a bare domain suffix.
        if (rawCookies.isEmpty()) {
            return null
        }

        // Pairs are joined with ';' and a fixed domain attribute is appended once, so {a=1, c=2}
        // becomes a=1;c=2 followed by the domain suffix.
        return rawCookies.map { cookie ->
            "${cookie.key}=${cookie.value}"
        }.joinToString(separator = ";", postfix = "; domain=*.portal.example")
    }

    override fun getYob() = yob

    /**
     * 현재 UserProperties 값을 포함하는 [UserPropertiesBuilder] 새 인스턴스 생성
     */
    override fun toBuilder(): UserPropertiesBuilder {
        return UserPropertiesBuilder(this)
    }

    override fun getTagForUnderAgeOfConsent(): Boolean? {
        return tagForUnderAgeOfConsent
    }

    override fun isDisableAdId(): Boolean {
        return disableAdId
    }

    override fun getContentId(): String? {
        return contentId
    }

    override fun getCustomParameter(): Map<String, String> {
        return customParameter
    }

    companion object {
        /**
         * Every parameter is optional; with no arguments the result has null fields, empty maps
         * and disableAdId false.
         */
        fun create(
            id: String? = null,
            gender: GenderType? = null,
            yob: Int? = null,
            country: String? = null,
            language: String? = null,
            cookies: Map<String, String> = emptyMap(),
            userAgentFactory: UserAgentFactory = DefaultUserAgentFactory(),
            customParameter: Map<String, String> = emptyMap(),
            tagForChildDirectedTreatment: Boolean? = null,
            tagForUnderAgeOfConsent: Boolean? = null,
            abt: String? = null,
            contentId: String? = null,
            disableAdId: Boolean = false,
        ): UserProperties {
            // toMap copies the caller's maps, so later changes to a mutable map passed in do not
            // reach this instance.
            return UserPropertiesImpl(
                id = id,
                gender = gender,
                yob = yob,
                country = country,
                language = language,
                cookies = cookies.toMap(),
                userAgentFactory = userAgentFactory,
                customParameter = customParameter.toMap(),
                tagForChildDirectedTreatment = tagForChildDirectedTreatment,
                tagForUnderAgeOfConsent = tagForUnderAgeOfConsent,
                abt = abt,
                contentId = contentId,
                disableAdId = disableAdId,
            )
        }
    }
}

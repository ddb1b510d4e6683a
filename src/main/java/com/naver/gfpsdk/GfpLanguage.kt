/*
 * Enumerates twelve language choices: SYSTEM plus eleven specific languages.
 */
package com.naver.gfpsdk

enum class GfpLanguage {
    SYSTEM,
    ENGLISH,
    SPANISH,
    FRENCH,
    INDONESIAN,
    KOREAN,
    THAI,
    CHINESE_HONGKONG,
    CHINESE_TAIWAN,
    JAPANESE,
    CHINESE_CHINA,
    GERMAN
}

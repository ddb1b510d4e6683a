/*
 * Describes a resolved companion creative's size, rendering mode and required setting, with its
 * resources supplied through ResourcesProvider.
 */
package com.naver.ads.video.vast

interface ResolvedCompanion : ResolvedCreative, ResourcesProvider {
    val width: Int

    val height: Int

    val renderingMode: RenderingMode

    val required: Required

    enum class RenderingMode {
        DEFAULT,
        END_CARD,
        CONCURRENT;

        companion object {
            /**
             * Matches enum names ignoring case, so "end_card" gives END_CARD; null or unknown
             * values give null.
             */
            fun fromValue(value: String?): RenderingMode? {
                return values().firstOrNull {
                    it.name.equals(value, ignoreCase = true)
                }
            }
        }
    }

    enum class Required {
        ALL,
        ANY,
        NONE;

        companion object {
            /**
             * Same case-insensitive lookup, so "all" gives ALL.
             */
            fun fromValue(value: String?): Required? {
                return values().firstOrNull {
                    it.name.equals(value, ignoreCase = true)
                }
            }
        }
    }
}

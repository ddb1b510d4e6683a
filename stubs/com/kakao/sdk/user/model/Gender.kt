// Stand-in for the Kakao SDK's Gender (com.kakao.sdk.user.model), which no registry serves.
package com.kakao.sdk.user.model

enum class Gender {
    MALE,
    FEMALE,
}

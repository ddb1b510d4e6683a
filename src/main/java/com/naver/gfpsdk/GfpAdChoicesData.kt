package com.naver.gfpsdk

/**
 * Sealed interface representing various types of AdChoices data for ads.
 * You can use this to display different types of icons based on the ad's configuration.
 */
sealed interface GfpAdChoicesData {
   /**
    * Icon size depends on the variant: 16 x 16 for Privacy and OptOut, and 21 x 14 for AdMute.
    */
   val iconWidth: Float
   val iconHeight: Float

   /**
    * Represents AdChoices data for a standard ad without an opt-out option.
    * Provides a privacy URL for user information.
    *
    * @property privacyUrl URL linking to the privacy information.
    */
   data class Privacy(
      val privacyUrl: String
   ) : GfpAdChoicesData, PrivacyUrlProvider {
      /**
       * Declared in the class body, so icon sizes are left out of equals, hashCode, toString and
       * copy.
       */
      override val iconWidth: Float = 16F
      override val iconHeight: Float = 16F
   }

   /**
    * Represents AdChoices data for an ad that includes an opt-out option.
    * This allows the user to opt-out of the ad and provides a privacy URL.
    *
    * @property privacyUrl URL linking to the privacy information.
    * @property adMuteFeedbacks List of feedback options available to the user for muting the ad.
    */
   data class OptOut(
      val privacyUrl: String,
      override val adMuteFeedbacks: List<AdMuteFeedback>
   ) : GfpAdChoicesData, PrivacyUrlProvider, AdMuteFeedbacksProvider {
      override val iconWidth: Float = 16F
      override val iconHeight: Float = 16F
   }

   /**
    * Represents AdChoices data for an ad with mute options.
    * This allows users to mute the ad based on specific reasons.
    *
    * @property adMuteFeedbacks List of feedback options for ad muting.
    */
   data class AdMute(
      override val adMuteFeedbacks: List<AdMuteFeedback>
   ) : GfpAdChoicesData, AdMuteFeedbacksProvider {
      override val iconWidth: Float = 21F
      override val iconHeight: Float = 14F
   }
}

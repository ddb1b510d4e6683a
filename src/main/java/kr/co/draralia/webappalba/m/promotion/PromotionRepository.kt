/*
 * Declares a suspending promotion check that returns its Boolean outcome in a Result.
 */
package kr.co.draralia.webappalba.m.promotion

interface PromotionRepository {
    suspend fun checkPromotion(): Result<Boolean>
}

/*
 * Declares the method through which a PromotionModalWindowFragment receives its injected
 * dependencies.
 */
package kr.co.draralia.webappalba.m.promotion;

public interface PromotionModalWindowFragment_GeneratedInjector {
  void injectPromotionModalWindowFragment(PromotionModalWindowFragment promotionModalWindowFragment);
}

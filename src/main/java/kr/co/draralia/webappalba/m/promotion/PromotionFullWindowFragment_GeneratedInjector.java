/*
 * Declares the method through which a PromotionFullWindowFragment receives its injected
 * dependencies.
 */
package kr.co.draralia.webappalba.m.promotion;

public interface PromotionFullWindowFragment_GeneratedInjector {
  void injectPromotionFullWindowFragment(PromotionFullWindowFragment promotionFullWindowFragment);
}

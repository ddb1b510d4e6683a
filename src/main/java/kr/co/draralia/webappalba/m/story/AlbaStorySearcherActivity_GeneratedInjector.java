/*
 * Declares the method through which an AlbaStorySearcherActivity receives its injected
 * dependencies.
 */
package kr.co.draralia.webappalba.m.story;

public interface AlbaStorySearcherActivity_GeneratedInjector {
  void injectAlbaStorySearcherActivity(AlbaStorySearcherActivity albaStorySearcherActivity);
}

/*
 * Declares one method that injects dependencies into a given AppLauncher.
 */
package kr.co.draralia.webappalba.m.activities;

public interface AppLauncher_GeneratedInjector {
  void injectAppLauncher(AppLauncher appLauncher);
}

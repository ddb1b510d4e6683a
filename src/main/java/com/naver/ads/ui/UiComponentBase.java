/*
 * Empty abstract base class with no members or constructor logic.
 */
package com.naver.ads.ui;

public abstract class UiComponentBase {}

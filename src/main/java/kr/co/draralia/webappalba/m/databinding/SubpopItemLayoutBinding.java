package kr.co.draralia.webappalba.m.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no bind method.
 */
public final class SubpopItemLayoutBinding implements ViewBinding {}

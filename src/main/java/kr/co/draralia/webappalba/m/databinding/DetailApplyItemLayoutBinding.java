package kr.co.draralia.webappalba.m.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no bind method of its own.
 */
public final class DetailApplyItemLayoutBinding implements ViewBinding {}

package kr.co.draralia.webappalba.m.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding but declares no view fields of its own.
 */
public final class ManagerBarcodeCaptureBinding implements ViewBinding {
}

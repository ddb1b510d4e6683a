/*
 * An empty class whose only role is to carry the data-binding build-info annotation.
 */
package kr.co.draralia.webappalba.m;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}

/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package kr.co.draralia.webappalba.m.widget

interface OnActivityResultListener

package kr.co.draralia.webappalba.m;

public final class BuildConfig {
}

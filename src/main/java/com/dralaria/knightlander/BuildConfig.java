package com.dralaria.knightlander;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

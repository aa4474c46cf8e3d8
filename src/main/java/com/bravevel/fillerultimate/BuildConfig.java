package com.bravevel.fillerultimate;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

package com.dl.airport;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

package com.alrelia.flangecalcwt;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

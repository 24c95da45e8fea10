package com.lornezo.beertastingguide;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Permission string built from the app package name.
         */
        public static final String C2D_MESSAGE="com.lornezo.beertastingguide.permission.C2D_MESSAGE";
    }
}

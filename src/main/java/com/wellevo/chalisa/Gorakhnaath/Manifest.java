/*
 * Holds one constant: the name of the app's cloud-to-device messaging permission.
 */
package com.wellevo.chalisa.Gorakhnaath;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.hiki.chalisa.gorakhnaath.permission.C2D_MESSAGE";
    }
}

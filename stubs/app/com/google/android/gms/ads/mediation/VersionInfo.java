// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.mediation;

/** Stand-in for AdMob's VersionInfo (only named as a return type). */
public class VersionInfo {
}

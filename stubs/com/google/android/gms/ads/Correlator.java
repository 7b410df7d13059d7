// Stand-in for the Google Mobile Ads correlator (see AdRequest), which ties requests together.
package com.google.android.gms.ads;

public class Correlator {
}

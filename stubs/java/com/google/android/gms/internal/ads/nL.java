// Stand-in for the Google Mobile Ads SDK internals: plain placeholder, no ad service here.
package com.google.android.gms.internal.ads;

public class nL {
}

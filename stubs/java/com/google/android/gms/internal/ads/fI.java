// Stand-in for the Google Mobile Ads SDK internals: keeps plain state, no media player here.
package com.google.android.gms.internal.ads;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class fI {
    private final List<LI> listeners = new ArrayList<>();
    private final sd timeline = new sd();
    private final Of tracks = new Of();
    private eK metadataOutput;
    private Surface surface;
    private float volume = 1f;
    private boolean playWhenReady;
    private int mediaItemIndex;
    private long positionMs;

    public fI(UH builder, II player) {
    }

    public void N(LI listener) {
        listeners.add(listener);
    }

    public void q(LI listener) {
        listeners.remove(listener);
    }

    public void r(eK output) {
        metadataOutput = output;
    }

    public void a(int mediaItemIndex, long positionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.positionMs = positionMs;
    }

    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public int d() {
        return mediaItemIndex;
    }

    public int e() {
        return 0;
    }

    public int f() {
        return 0;
    }

    public int g() {
        return 0;
    }

    public long i() {
        return positionMs;
    }

    public long j() {
        return 0;
    }

    public long k() {
        return 0;
    }

    public sd l() {
        return timeline;
    }

    public Of m() {
        return tracks;
    }

    public boolean n() {
        return playWhenReady;
    }

    public boolean p() {
        return false;
    }

    public void E() {
    }

    public long F() {
        return 0;
    }

    public long G() {
        return positionMs;
    }

    public void H() {
    }

    public void I(boolean value) {
        playWhenReady = value;
    }

    public void J(Surface surface) {
        this.surface = surface;
    }

    public void K(float value) {
        volume = value;
    }

    public void L() {
    }

    public void M() {
    }

    public void O() {
    }
}

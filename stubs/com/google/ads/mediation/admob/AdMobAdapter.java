package com.google.ads.mediation.admob;

/* Stand-in for the AdMob SDK (not served here): the adapter whose extras a request carries. */
public class AdMobAdapter {
}

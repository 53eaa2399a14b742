// Stand-in for Facebook Audience Network's AdError: the type InterstitialAdListener.onError receives.
package com.facebook.ads;

public class AdError {
}

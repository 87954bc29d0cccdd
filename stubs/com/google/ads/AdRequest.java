// Stand-in for the ad SDK's ad request; the ad service is not rebuilt.
package com.google.ads;

public class AdRequest {
	public void setTesting(boolean testing) {
	}
}

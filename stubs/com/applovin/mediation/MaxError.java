// Stand-in for the ad SDK (ad services are not rebuilt): only the members the app calls.
package com.applovin.mediation;

public interface MaxError {
}

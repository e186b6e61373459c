// Stand-in for the Google Mobile Ads QueryInfo that the SCAR adapter keeps per placement.
package com.google.android.gms.ads.query;

public class QueryInfo {
}

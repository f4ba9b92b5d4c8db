// Stand-in for OpenMediation's banner size (not served).
package com.openmediation.sdk.banner;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

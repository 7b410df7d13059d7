// Stand-in for the Mobvista ad SDK, an ad service not rebuilt here (see out.MvNativeHandler). Its
// loads answer at once, so a preload has nothing to fetch ahead of time.
package com.mobvista.msdk;

import java.util.Map;

public class MobVistaSDK {
    public void preload(Map<String, Object> properties) {
    }
}

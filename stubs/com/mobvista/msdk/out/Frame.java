// Stand-in for a Mobvista ad frame (see MvNativeHandler); the stand-in loads none.
package com.mobvista.msdk.out;

public class Frame {
}

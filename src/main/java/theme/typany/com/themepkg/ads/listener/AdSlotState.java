/*
 * Outcome contract for one native ad load: onLoaded with the filled AdData, or onFailed.
 */
package theme.typany.com.themepkg.ads.listener;

import theme.typany.com.themepkg.ads.nativead.AdData;

public interface AdSlotState {
    void onLoaded(AdData data);
    void onFailed();
}

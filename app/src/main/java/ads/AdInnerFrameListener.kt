/*
 * The listener an ad gets just before it is destroyed, so its late callbacks reach no AdView.
 */
package ads

import com.google.android.gms.ads.AdListener

class AdInnerFrameListener : AdListener()

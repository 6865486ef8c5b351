// Stand-in for DCloud's runtime entry activity (io.dcloud.PandoraEntry), shipped only as local
// AARs. Here it is an empty Activity: the web runtime it would open is not part of this build.
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}

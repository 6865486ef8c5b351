// Stand-in for DCloud's uni-app/5+ runtime Application (io.dcloud.application.DCloudApplication):
// the vendor ships it only as local AARs, not on any registry. Here it is a plain Application; the
// web runtime it would start is not part of this app's build.
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}

// Stand-in for ARouter's navigation request (see launcher/ARouter.java).
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Provider and other route types give null here, unlike ARouter, which returns the provider
 * instance for a PROVIDER route.
 */
public class Postcard {
    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** A fragment route gives a new instance; an activity route is started; an unknown path gives null. */
    public Object navigation(Context context) {
        RouteMeta meta = ARouter.getInstance().find(path);
        if (meta == null) {
            return null;
        }
        try {
            switch (meta.getType()) {
                case FRAGMENT:
                    return meta.getDestination().getConstructor().newInstance();
                case ACTIVITY:
                    Context ctx = context != null ? context : ARouter.getInstance().getContext();
                    Intent intent = new Intent(ctx, meta.getDestination());
                    if (context == null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ctx.startActivity(intent);
                    return null;
                default:
                    return null;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create route " + path, e);
        }
    }
}

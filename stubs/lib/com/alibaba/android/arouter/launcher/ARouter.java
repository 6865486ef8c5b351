// Stand-in for ARouter (com.alibaba:arouter-api 1.5.2). The served library finds the generated
// route tables by scanning the APK's dex files; a JVM host has none, so this one lists the table
// classes of package com.alibaba.android.arouter.routes through the class loader instead and loads
// them the same way: roots first, each group when one of its paths is first asked for.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private Context context;

    private ARouter() {
    }

    public static void init(Application application) {
        INSTANCE.context = application;
        synchronized (INSTANCE) {
            INSTANCE.groups.clear();
            INSTANCE.routes.clear();
            // Only ARouter$$Root$$ tables are loaded here, while ARouter also loads its provider
            // and interceptor tables at init.
            for (String name : rootTableNames()) {
                try {
                    ((IRouteRoot) Class.forName(name).getConstructor().newInstance()).loadInto(INSTANCE.groups);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot load route table " + name, e);
                }
            }
        }
    }

    /**
     * This gives the instance even before init has run, unlike ARouter, which throws until init is
     * called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * Any path, even an empty one, gives a postcard here, while ARouter rejects an empty path.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Field injection through @Autowired: the app declares no such fields, so nothing to set. */
    public void inject(Object target) {
    }

    public Context getContext() {
        return context;
    }

    public synchronized RouteMeta find(String path) {
        RouteMeta meta = routes.get(path);
        if (meta == null && path != null && path.startsWith("/")) {
            String group = path.substring(1).split("/")[0];
            Class<? extends IRouteGroup> table = groups.remove(group);
            if (table != null) {
                try {
                    table.getConstructor().newInstance().loadInto(routes);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot load route group " + group, e);
                }
                meta = routes.get(path);
            }
        }
        return meta;
    }

    private static java.util.List<String> rootTableNames() {
        java.util.List<String> names = new java.util.ArrayList<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = ARouter.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                    if (files == null) continue;
                    for (String file : files) addIfRoot(names, file);
                } else if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            String entry = entries.nextElement().getName();
                            if (entry.startsWith(dir + "/")) addIfRoot(names, entry.substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot list route tables", e);
        }
        return names;
    }

    private static void addIfRoot(java.util.List<String> names, String file) {
        if (file.startsWith("ARouter$$Root$$") && file.endsWith(".class") && !file.contains("/")) {
            names.add(ROUTES_PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}

/*
 * Runs app-startup component initializers: it scans a metadata bundle for class names tagged with
 * a marker string, then creates each one after its dependencies and caches the results by class.
 * One instance per process is shared through getInstance. discoverAndInitialize fills
 * discoveredInitializers and then calls initializeComponent for each class, sharing one
 * in-progress set. initializeComponent recurses through dependencies, uses that set to detect
 * cycles, and uses the initialized map so each component is created at most once.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import app.signals.EnumEntriesHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupInitializer {
    public static final Object LOCK = new Object();
    public static volatile StartupInitializer instance;
    public final Context context;
    /**
     * Maps each initializer class to the value its create returned, and gains an entry only after
     * that component fully succeeds.
     */
    public final HashMap initialized;
    /**
     * Holds the classes found in the bundle; it is never cleared, so it keeps growing across
     * calls.
     */
    public final HashSet discoveredInitializers;

    public StartupInitializer(Context context) {
        // Only the application context is stored, so the short-lived context a caller passes in is
        // not retained.
        this.context = context.getApplicationContext();
        this.discoveredInitializers = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Double-checked locking on LOCK with a volatile field, so the first caller's context builds
     * the instance and later contexts are ignored.
     */
    public static StartupInitializer getInstance(Context context) {
        if (instance == null) {
            Object lock = LOCK;
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }

        return instance;
    }

    public final void discoverAndInitialize(
            Bundle bundle) {
        // Marker string: only bundle keys whose value equals it are treated as initializer class
        // names.
        String string = this.context.getString(
                StartupNames.androidx_startup);
        // A null bundle does nothing at all, not even initializing classes discovered earlier.
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator iterator = bundle.keySet().iterator();

                while (true) {
                    String key;
                    do {
                        // Once every key is scanned, each discovered class is initialized with the
                        // shared in-progress set, and the method returns.
                        if (!iterator.hasNext()) {
                            iterator = this.discoveredInitializers.iterator();
                            while (iterator.hasNext()) {
                                Class clazz = (Class) iterator.next();
                                initializeComponent(clazz, initializing);
                            }

                            return;
                        }

                        // Keys with a missing or different value are skipped, because getString
                        // with a null default returns null and that never equals the marker.
                        key = (String) iterator.next();
                    } while (!string.equals(bundle.getString(key, (String) null)));

                    // A named class that is not a ComponentInitializer is ignored without error,
                    // but a class that cannot be found aborts the whole scan with
                    // StartupException.
                    Class initializerClass = Class.forName(key);
                    if (ComponentInitializer.class.isAssignableFrom(initializerClass)) {
                        this.discoveredInitializers.add(
                                initializerClass);
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class clazz, HashSet set) {
        boolean tracing = EnumEntriesHelper.isTracingEnabled();
        try {
            if (tracing) {
                Trace.beginSection(EnumEntriesHelper.toSectionName(clazz.getSimpleName()));
            }

            // A class already in the set is still being built higher up the recursion, so meeting
            // it again means a cycle; if A depends on B and B on A, initializing A adds A,
            // recurses into B, and B's call for A throws.
            if (!set.contains(clazz)) {
                Object value;
                // A component that is already built returns its cached value without a new
                // instance being created.
                if (!this.initialized.containsKey(clazz)) {
                    // The class is marked in progress before its dependencies are built, which is
                    // what lets the cycle check fire.
                    set.add(clazz);
                    try {
                        // The class needs a no-argument constructor, and any failure here, in its
                        // dependencies or in create, including a nested cycle error, is wrapped in
                        // StartupException.
                        ComponentInitializer initializer = (ComponentInitializer) clazz
                                .getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator iterator = dependencies.iterator();

                            while (iterator.hasNext()) {
                                Class dependency = (Class) iterator.next();
                                // Dependencies that are already built are skipped, and return
                                // values are dropped because results live in the map.
                                if (!this.initialized.containsKey(dependency)) {
                                    this.initializeComponent(
                                            dependency, set);
                                }
                            }
                        }

                        value = initializer.create(this.context);
                        // The class leaves the in-progress set only on success and is cached
                        // afterwards; after a failure it stays in the set.
                        set.remove(clazz);
                        this.initialized.put(clazz, value);
                        return value;
                    } catch (Throwable e) {
                        throw new StartupException(e);
                    }
                } else {
                    value = this.initialized.get(clazz);
                    return value;
                }
            } else {
                // The plain IllegalStateException reaches the caller only at the top level; when
                // the cycle is found deeper in the recursion, it arrives wrapped in
                // StartupException.
                String message = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
        } finally {
            Trace.endSection();
        }
    }
}

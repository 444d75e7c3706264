/*
 * Keeps one event bus per process and finds receiving methods by reflection when an object is
 * registered. Objects are keyed by identity, so distinct but equal objects register separately. A
 * post matches receivers by code and argument type while holding the map lock, then delivers
 * outside it. MAIN receivers are queued on the main looper; the others run on the posting thread.
 * unregister deactivates an object's receivers, so deliveries still queued are skipped. A second
 * register of the same object has no effect until it is unregistered.
 */
package com.norveza.beyond.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide event bus. {@link #register(Object)} collects the object's {@link Subscribe}
 * methods (its own and inherited ones); {@link #post(int, Object)} reaches the methods with that
 * code, {@link #post(Object)} the methods without a code whose argument type fits the event.
 */
public final class RxBus {

    private static final String TAG = "RxBus";

    private static final RxBus INSTANCE = new RxBus();

    /** Registered object → its receiving methods. */
    private final Map<Object, List<Receiver>> mSubscribers = new IdentityHashMap<>();

    private RxBus() {
    }

    public static RxBus get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscribers) {
            // A repeat register is ignored, so each method gets an event once per post.
            if (mSubscribers.containsKey(subscriber)) {
                return;
            }
            mSubscribers.put(subscriber, findReceivers(subscriber));
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Receiver> receivers;
        synchronized (mSubscribers) {
            // Removed under the lock and deactivated outside it; active is volatile, so deliveries
            // on other threads see the change.
            receivers = mSubscribers.remove(subscriber);
        }
        if (receivers != null) {
            // Events already queued for the main looper are dropped too.
            for (Receiver receiver : receivers) {
                receiver.active = false;
            }
        }
    }

    /** Delivers the event to the methods without a code whose argument type fits it. */
    public void post(Object event) {
        // A null event has no type to match and is dropped here; post(int, Object) passes null on
        // to coded receivers with a non-primitive parameter.
        if (event != null) {
            dispatch(Subscribe.NO_CODE, event);
        }
    }

    /** Delivers the event to the methods subscribed with this code. */
    public void post(int code, Object event) {
        dispatch(code, event);
    }

    private void dispatch(int code, final Object event) {
        // A snapshot taken under the lock and invoked outside it, so a receiver can register,
        // unregister or post without deadlock or concurrent modification.
        List<Receiver> targets = new ArrayList<>();
        synchronized (mSubscribers) {
            for (List<Receiver> receivers : mSubscribers.values()) {
                for (Receiver receiver : receivers) {
                    // Codes must match exactly; post(Object) uses NO_CODE, so it reaches only
                    // receivers whose code is NO_CODE.
                    if (receiver.code == code && receiver.accepts(event)) {
                        targets.add(receiver);
                    }
                }
            }
        }
        for (final Receiver receiver : targets) {
            // MAIN receivers are queued even when posting from the main thread, so they run after
            // post returns; the others run in this loop, in no fixed order across subscribers.
            if (receiver.threadMode == ThreadMode.MAIN) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.deliver(event);
                    }
                });
            } else {
                receiver.deliver(event);
            }
        }
    }

    private static List<Receiver> findReceivers(Object subscriber) {
        List<Receiver> receivers = new ArrayList<>();
        // A method overridden in a subclass is taken once, from the most derived class.
        Set<String> seen = new HashSet<>();
        // Walks up from the runtime class and stops at the first framework class, so platform
        // classes are not scanned.
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                // Keyed by name and parameter types; the subclass is seen first, so its override
                // is kept and the superclass version skipped.
                if (!seen.add(method.getName() + Arrays.toString(params))) {
                    continue;
                }
                // A method with the wrong number of parameters is logged and skipped, and
                // registration goes on.
                if (params.length != 1) {
                    Log.e(TAG, "@Subscribe method must take one argument: " + method);
                    continue;
                }
                // Lets private and package-private receivers be invoked.
                method.setAccessible(true);
                // The boxed type makes isInstance work; e.g. for an int parameter the type is
                // Integer, post(code, 5) is accepted, and the primitive flag rejects null.
                receivers.add(new Receiver(subscriber, method, boxed(params[0]),
                        params[0].isPrimitive(), subscribe.code(), subscribe.threadMode()));
            }
        }
        return receivers;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // Only char is left here, since a parameter cannot be void.
        return Character.class;
    }

    private static final class Receiver {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final boolean primitive;
        final int code;
        final ThreadMode threadMode;
        /**
         * Volatile because unregister may clear it on a thread other than the delivering one.
         */
        volatile boolean active = true;

        Receiver(Object target, Method method, Class<?> eventType, boolean primitive, int code,
                 ThreadMode threadMode) {
            this.target = target;
            this.method = method;
            this.eventType = eventType;
            this.primitive = primitive;
            this.code = code;
            this.threadMode = threadMode;
        }

        boolean accepts(Object event) {
            // Null fits any non-primitive parameter but cannot be passed to a primitive one.
            return event == null ? !primitive : eventType.isInstance(event);
        }

        void deliver(Object event) {
            // Skips events matched before unregister, including ones waiting on the main looper.
            if (!active) {
                return;
            }
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                // A failing receiver fails the post (or the main-looper message), as a direct
                // call would.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                // Checked exceptions from the receiver are wrapped, so deliver throws only
                // unchecked ones.
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

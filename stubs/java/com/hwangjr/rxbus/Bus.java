/* Stand-in for the RxBus library (com.hwangjr.rxbus; the served 2.0.1 lacks hasRegistered): tag-based event bus. */
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tag-based event bus. {@link #register} collects the object's {@link Subscribe} methods by
 * reflection; {@link #post} calls, on the main thread, every registered method that carries the tag
 * and whose one parameter accepts the event. Objects are held weakly and registered once.
 */
public class Bus {

    private final List<Subscriber> subscribers = new ArrayList<>();

    public synchronized void register(Object object) {
        if (hasRegistered(object)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = object.getClass(); type != null && !isPlatformClass(type); type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.add(new Subscriber(object, methods));
    }

    public synchronized void unregister(Object object) {
        for (Iterator<Subscriber> it = subscribers.iterator(); it.hasNext(); ) {
            // An object that is not registered is passed over here, unlike RxBus, which throws
            // IllegalArgumentException.
            if (it.next().target.get() == object) {
                it.remove();
            }
        }
    }

    public synchronized boolean hasRegistered(Object object) {
        for (Subscriber subscriber : subscribers) {
            if (subscriber.target.get() == object) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delivers directly when called on the main thread, otherwise posts the delivery to it.
     */
    public void post(final String tag, final Object event) {
        // The thread named in Subscribe is never read; delivery is always on the main thread,
        // unlike RxBus, which honours it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(tag, event);
                }
            });
        }
    }

    private void deliver(String tag, Object event) {
        List<Object[]> calls = new ArrayList<>();
        synchronized (this) {
            for (Iterator<Subscriber> it = subscribers.iterator(); it.hasNext(); ) {
                Subscriber subscriber = it.next();
                Object target = subscriber.target.get();
                if (target == null) {
                    it.remove();
                    continue;
                }
                for (Method method : subscriber.methods) {
                    if (hasTag(method, tag) && accepts(method.getParameterTypes()[0], event)) {
                        calls.add(new Object[]{target, method});
                    }
                }
            }
        }
        for (Object[] call : calls) {
            try {
                ((Method) call[1]).invoke(call[0], event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Subscriber " + call[1] + " failed on tag " + tag, e.getCause());
            }
        }
    }

    private static boolean hasTag(Method method, String tag) {
        for (Tag each : method.getAnnotation(Subscribe.class).tags()) {
            if (each.value().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    private static boolean accepts(Class<?> parameterType, Object event) {
        // A null event reaches any non-primitive parameter here, unlike RxBus, which throws
        // NullPointerException on a null event.
        if (event == null) {
            return !parameterType.isPrimitive();
        }
        // A primitive parameter (e.g. int) accepts its boxed type (Integer).
        Class<?> boxed = parameterType.isPrimitive()
                ? Array.get(Array.newInstance(parameterType, 1), 0).getClass() : parameterType;
        return boxed.isInstance(event);
    }

    private static boolean isPlatformClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static final class Subscriber {
        final WeakReference<Object> target;
        final List<Method> methods;

        Subscriber(Object target, List<Method> methods) {
            // Held weakly, unlike RxBus, which keeps the target until unregister; a collected
            // target is dropped at the next post.
            this.target = new WeakReference<>(target);
            this.methods = methods;
        }
    }
}

package com.norveza.beyond.viewholder.provider;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of row builders by model class. The view type of a model is the index of its class
 * (or nearest registered superclass) in the registry.
 */
public class ViewHolderProviderPool {

    private static final List<Class<?>> sModelClasses = new ArrayList<>();
    private static final List<ViewHolderProvider> sProviders = new ArrayList<>();

    public static synchronized void register(Class<?> modelClass, ViewHolderProvider provider) {
        int index = sModelClasses.indexOf(modelClass);
        if (index >= 0) {
            sProviders.set(index, provider);
        } else {
            sModelClasses.add(modelClass);
            sProviders.add(provider);
        }
    }

    /**
     * View type of a model, or -1 when no provider is registered for its class.
     */
    public static synchronized int getViewType(Object model) {
        if (model == null) {
            return -1;
        }
        for (Class<?> c = model.getClass(); c != null; c = c.getSuperclass()) {
            int index = sModelClasses.indexOf(c);
            if (index >= 0) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Provider of a view type from getViewType, or null.
     */
    public static synchronized ViewHolderProvider getProvider(int viewType) {
        return viewType >= 0 && viewType < sProviders.size() ? sProviders.get(viewType) : null;
    }
}

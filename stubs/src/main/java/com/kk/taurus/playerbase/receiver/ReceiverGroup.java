// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The receivers (covers) of a player by key, plus values they share (getGroupValue).
 */
public class ReceiverGroup {

    /** Lets the BaseVideoView showing the group follow additions and removals. */
    public interface OnReceiverGroupChangeListener {

        void onReceiverAdded(String key, IReceiver receiver);

        void onReceiverRemoved(String key, IReceiver receiver);
    }

    private final Map<String, IReceiver> mReceivers = new LinkedHashMap<>();
    private final Bundle mGroupValue;
    private OnReceiverGroupChangeListener mListener;

    /**
     * groupValue: initial shared values, or null for none.
     */
    public ReceiverGroup(Bundle groupValue) {
        mGroupValue = groupValue != null ? groupValue : new Bundle();
    }

    /**
     * Adds the receiver under key, replacing any receiver already there.
     */
    public void addReceiver(String key, IReceiver receiver) {
        removeReceiver(key);
        mReceivers.put(key, receiver);
        if (mListener != null) {
            mListener.onReceiverAdded(key, receiver);
        }
    }

    public void removeReceiver(String key) {
        IReceiver receiver = mReceivers.remove(key);
        if (receiver == null) {
            return;
        }
        if (mListener != null) {
            mListener.onReceiverRemoved(key, receiver);
        }
    }

    /**
     * The receiver under key, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends IReceiver> T getReceiver(String key) {
        return (T) mReceivers.get(key);
    }

    /**
     * The receivers in the order they were added.
     */
    public List<IReceiver> getReceivers() {
        return new ArrayList<>(mReceivers.values());
    }

    public Bundle getGroupValue() {
        return mGroupValue;
    }

    public void setOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        mListener = listener;
    }
}

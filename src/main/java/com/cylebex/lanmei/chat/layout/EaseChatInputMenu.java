/*
 * Builds the chat input bar from its inflated layout and wires every control in init. The host
 * must call init once, after registering the "more" items and before the bar is used. Typed text,
 * emoji picks and hold-to-talk recordings go out through the single ChatInputMenuListener. "More"
 * taps go to the extend listener with the item id, and gift sends go to GiftWidget's own callback.
 * Bottom panels open through showPanel, which keeps at most one visible; recording state lives in
 * mRecorder, mVoicePath and mRecordStart from press to release of the speak button.
 */
package com.cylebex.lanmei.chat.layout;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.layout.emojicon.EaseDefaultEmojiconDatas;
import com.cylebex.lanmei.chat.layout.emojicon.EaseEmojiconMenu;
import com.cylebex.lanmei.chat.layout.model.EaseEmojicon;
import com.cylebex.lanmei.chat.layout.model.EaseEmojiconGroupEntity;
import com.cylebex.lanmei.chat.listener.ChatInputMenuListener;
import com.cylebex.lanmei.chat.listener.EaseChatExtendMenuItemClickListener;
import com.cylebex.lanmei.chat.listener.EaseEmojiconMenuListener;
import com.cylebex.lanmei.chat.listener.InputMaskOnClickListener;
import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat input bar (layout chat_input_menu): text with a send button, hold-to-talk voice, and below
 * it one panel at a time: emojis, the "more" items or the gifts. A mask can cover the bar.
 */
public class EaseChatInputMenu extends LinearLayout {

    private final EditText mEditText;
    private final View mEditLayout;
    private final TextView mSpeak;
    private final TextView mVoice;
    private final View mMore;
    private final View mSend;
    private final TextView mMask;
    private final View mPanels;
    private final EaseEmojiconMenu mEmojiMenu;
    private final GridView mExtendGrid;
    private final GiftWidget mGiftWidget;
    /**
     * These are parallel lists: a grid position is the index into both, which maps a tap back to
     * the registered item id.
     */
    private final List<String> mExtendNames = new ArrayList<>();
    private final List<Integer> mExtendIds = new ArrayList<>();
    /**
     * Only the listener from the latest registerExtendMenuItem call is kept, and it receives taps
     * for all items.
     */
    private EaseChatExtendMenuItemClickListener mExtendListener;
    private ChatInputMenuListener mListener;
    private InputMaskOnClickListener mMaskListener;

    /**
     * This is non-null only while a recording runs; stopRecord uses null to know there is nothing
     * to stop.
     */
    private MediaRecorder mRecorder;
    private String mVoicePath;
    private long mRecordStart;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input_menu, this, true);
        mEditText = findViewById(R.id.et_sendmessage);
        mEditLayout = findViewById(R.id.rl_edit);
        mSpeak = findViewById(R.id.tv_press_to_speak);
        mVoice = findViewById(R.id.tv_voice);
        mMore = findViewById(R.id.tv_more);
        mSend = findViewById(R.id.tv_send);
        mMask = findViewById(R.id.tv_mask);
        mPanels = findViewById(R.id.fl_panels);
        mEmojiMenu = findViewById(R.id.emojicon_menu);
        mExtendGrid = findViewById(R.id.gv_extend);
        mGiftWidget = findViewById(R.id.gift_widget);
    }

    /**
     * Adds an item to the "more" panel; call before init.
     */
    public void registerExtendMenuItem(String name, int itemId, EaseChatExtendMenuItemClickListener listener) {
        mExtendNames.add(name);
        mExtendIds.add(itemId);
        mExtendListener = listener;
    }

    public void init() {
        // The adapter is built over the names registered so far, and the grid is not told of later
        // additions.
        mExtendGrid.setAdapter(new ArrayAdapter<>(getContext(), R.layout.chat_extend_item, mExtendNames));
        mExtendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mExtendListener != null) {
                    mExtendListener.extendMenuOnItemClick(view, mExtendIds.get(position));
                }
            }
        });
        mEmojiMenu.init(Collections.singletonList(new EaseEmojiconGroupEntity(0, EaseDefaultEmojiconDatas.getData())));
        mEmojiMenu.setEmojiconMenuListener(new EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Type 2 emojis are sent whole through the listener instead of being typed. Any
                // other type appends its text to the end of the field.
                if (emojicon.getType() == 2) {
                    if (mListener != null) {
                        mListener.onBigExpressionClicked(emojicon);
                    }
                } else {
                    mEditText.append(emojicon.getEmojiText());
                }
            }

            @Override
            public void onDeleteImageClicked() {
                // A synthetic delete key press makes the field remove one character before the
                // cursor, as the soft keyboard's delete key would.
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                // The send and more buttons swap places: send shows only while there is text.
                // Typing one letter hides more and shows send.
                mSend.setVisibility(empty ? GONE : VISIBLE);
                mMore.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hidePanels();
                    if (mListener != null) {
                        mListener.onEditTextClicked();
                    }
                }
                // Returning false leaves the touch to the EditText, so it still takes focus, moves
                // the cursor and opens the keyboard.
                return false;
            }
        });
        mSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    String text = mEditText.getText().toString();
                    // The text is read first and the field is cleared before the listener is
                    // called, so the listener gets the text while the field is already empty.
                    mEditText.setText("");
                    mListener.onSendMessage(text);
                }
            }
        });
        mVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVoice();
            }
        });
        findViewById(R.id.tv_emoji).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the emoji button while the emoji panel is open closes all panels.
                showPanel(mEmojiMenu.getVisibility() == VISIBLE && mPanels.getVisibility() == VISIBLE ? null : mEmojiMenu);
            }
        });
        mMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is read before showPanel changes visibility, so show is true when the grid
                // was closed, and the listener gets the new state.
                boolean show = !hasExtendMenuContainer();
                showPanel(show ? mExtendGrid : null);
                if (mListener != null) {
                    mListener.onExtendClicked(show);
                }
            }
        });
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaskListener != null) {
                    mMaskListener.onClickPrimaryMenuMask();
                }
            }
        });
        mSpeak.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onSpeakTouch(event);
                // Consuming the touch keeps the move, up and cancel events of the same press
                // coming to this view.
                return true;
            }
        });
    }

    private void toggleVoice() {
        // toVoice means switching from typing to hold-to-talk. Without the microphone permission,
        // the bar stays in text mode and only the request event is posted.
        boolean toVoice = mSpeak.getVisibility() != VISIBLE;
        if (toVoice && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // The chat page asks for the permission (permission key 60).
            RxBus.get().post(66, "60");
            return;
        }
        hidePanels();
        mSpeak.setVisibility(toVoice ? VISIBLE : GONE);
        mEditLayout.setVisibility(toVoice ? GONE : VISIBLE);
        mVoice.setText(toVoice ? R.string.chat_keyboard : R.string.chat_voice);
        if (toVoice) {
            // Entering voice mode hides the keyboard; leaving it hands the field to the listener
            // through onKeyboardClicked.
            hideKeyboard();
        } else if (mListener != null) {
            mListener.onKeyboardClicked(mEditText);
        }
    }

    private void onSpeakTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                // Released above the button: the recording is dropped.
                stopRecord(event.getY() >= 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel always discards the recording, for example when a parent takes over the
                // gesture.
                stopRecord(false);
                break;
            default:
                break;
        }
    }

    private void startRecord() {
        // The file name is built from the current time, so each press writes a new file in the
        // voice directory.
        mVoicePath = FileUtils.getVoiceDir(getContext()) + "/" + FileUtils.getVoiceFileName("voice_" + System.currentTimeMillis());
        try {
            // MediaRecorder needs these calls in this order: source, format, encoder, file,
            // prepare, start. Out of order it throws IllegalStateException, which lands in the
            // catch.
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mVoicePath);
            mRecorder.prepare();
            mRecorder.start();
            // elapsedRealtime is monotonic, so a clock change while the button is held cannot
            // distort the length.
            mRecordStart = SystemClock.elapsedRealtime();
            mSpeak.setText(R.string.chat_release_to_send);
        } catch (Exception e) {
            MLog.e("EaseChatInputMenu", "record failed: " + e);
            // After a failure mRecorder is null, so the stopRecord that follows on release returns
            // at once.
            releaseRecorder();
        }
    }

    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        // The length is counted in whole seconds, truncated, before stop. 1999 ms gives 1 and is
        // sent; 900 ms gives 0 and the file is deleted.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mRecordStart) / 1000);
        try {
            // MediaRecorder.stop throws when no valid audio was captured, as after a very short
            // press, so such a recording is not sent.
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        // The recorder is released on every path, so the next press starts with a fresh one.
        releaseRecorder();
        mSpeak.setText(R.string.chat_hold_to_talk);
        // A recording is sent only when the press ended on the button, stop succeeded, it lasted
        // at least one whole second and a listener is set. In every other case the file is deleted
        // here, so the listener owns every file it receives.
        if (send && seconds >= 1 && mListener != null) {
            mListener.onVoiceRecordComplete(mVoicePath, seconds);
        } else {
            new File(mVoicePath).delete();
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Shows one panel under the bar (null: none).
     */
    private void showPanel(View panel) {
        // Each panel is compared by identity, so at most one of the three is visible, and the
        // container itself is hidden for null.
        mEmojiMenu.setVisibility(panel == mEmojiMenu ? VISIBLE : GONE);
        mExtendGrid.setVisibility(panel == mExtendGrid ? VISIBLE : GONE);
        mGiftWidget.setVisibility(panel == mGiftWidget ? VISIBLE : GONE);
        mPanels.setVisibility(panel != null ? VISIBLE : GONE);
        if (panel != null) {
            // Hiding the keyboard when a panel opens keeps the two from stacking. Closing the
            // panels leaves the keyboard as it is.
            hideKeyboard();
        }
    }

    private void hidePanels() {
        showPanel(null);
    }

    public void showMore() {
        showPanel(mExtendGrid);
    }

    /**
     * Shows the gifts of block (the first one selected when none is).
     */
    public void showGift(ChatGiftBlock block) {
        if (block == null) {
            return;
        }
        mGiftWidget.setTips(block);
        if (block.gift_list != null) {
            // This changes the block's own gifts: when none is flagged, the first one is selected,
            // so the send button reports a gift rather than null. With an empty list nothing is
            // selected. With a null list the widget keeps whatever list it had.
            boolean selected = false;
            for (VideoGiftInfo gift : block.gift_list) {
                selected |= gift.isSelect;
            }
            if (!selected && !block.gift_list.isEmpty()) {
                block.gift_list.get(0).isSelect = true;
            }
            mGiftWidget.setList(block.gift_list);
        }
        showPanel(mGiftWidget);
    }

    public void updateGiftMoney(String money) {
        mGiftWidget.updateMoney(money);
    }

    public void setPrimaryMenuMask(String text) {
        mMask.setText(text);
    }

    public void showPrimaryMenuMask(boolean show) {
        mMask.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Back key: closes the open panel and returns false; true when none was open.
     */
    public boolean onBackPressed() {
        if (mPanels.getVisibility() == VISIBLE) {
            hidePanels();
            return false;
        }
        return true;
    }

    public EditText getInputEditTxt() {
        return mEditText;
    }

    public boolean hasEmojicon() {
        // Both the container and the emoji panel must be visible; showPanel keeps them in step.
        return mPanels.getVisibility() == VISIBLE && mEmojiMenu.getVisibility() == VISIBLE;
    }

    public boolean hasExtendMenuContainer() {
        return mPanels.getVisibility() == VISIBLE && mExtendGrid.getVisibility() == VISIBLE;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        mListener = listener;
    }

    public void setSendGiftClick(GiftWidget.OnSendGiftOnClick onSendGiftOnClick) {
        mGiftWidget.setOnSendGiftOnClick(onSendGiftOnClick);
    }

    public void setInputMaskOnClick(InputMaskOnClickListener listener) {
        mMaskListener = listener;
    }
}

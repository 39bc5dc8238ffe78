// Stand-in for V5KF's chat screen: shows its title only; with no V5 server it never connects.
package com.v5kf.client.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.ui.callback.OnChatActivityListener;

public class ClientChatActivity extends Activity {
    private TextView titleView;

    /**
     * Of the listener's callbacks, only create, start, stop and destroy ever fire from this stub
     * screen. It has no message list, input or connection, so the connect, message and
     * serving-status callbacks never come.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new TextView(this);
        titleView.setText("客服");
        setContentView(titleView);
        OnChatActivityListener listener = V5ClientAgent.getInstance().getChatActivityListener();
        if (listener != null) {
            listener.onChatActivityCreate(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnChatActivityListener listener = V5ClientAgent.getInstance().getChatActivityListener();
        if (listener != null) {
            listener.onChatActivityStart(this);
        }
    }

    @Override
    protected void onStop() {
        OnChatActivityListener listener = V5ClientAgent.getInstance().getChatActivityListener();
        if (listener != null) {
            listener.onChatActivityStop(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        OnChatActivityListener listener = V5ClientAgent.getInstance().getChatActivityListener();
        if (listener != null) {
            listener.onChatActivityDestroy(this);
        }
        super.onDestroy();
    }

    public void setChatTitle(String title) {
        titleView.setText(title);
    }
}

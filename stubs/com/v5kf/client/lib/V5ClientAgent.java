// Stand-in for the V5KF customer-service SDK: opens a stand-in chat screen; there is no V5 server, so it never connects.
package com.v5kf.client.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

public class V5ClientAgent {
    private static final V5ClientAgent sInstance = new V5ClientAgent();

    private OnChatActivityListener chatActivityListener;
    /**
     * This stub keeps the URL-click and will-send listeners but never calls them, since its chat
     * screen shows no links and sends no messages.
     */
    private URLClickListener urlClickListener;
    private UserWillSendMessageListener userWillSendMessageListener;

    public static V5ClientAgent getInstance() {
        return sInstance;
    }

    public void startV5ChatActivity(Context context) {
        startV5ChatActivityWithBundle(context, null);
    }

    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClientChatActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setChatActivityListener(OnChatActivityListener listener) {
        chatActivityListener = listener;
    }

    public OnChatActivityListener getChatActivityListener() {
        return chatActivityListener;
    }

    public void setURLClickListener(URLClickListener listener) {
        urlClickListener = listener;
    }

    public void setUserWillSendMessageListener(UserWillSendMessageListener listener) {
        userWillSendMessageListener = listener;
    }

    /** Never connected to a V5 server, so there is no site info or human service to ask for. */
    public void updateSiteInfo() {
    }

    /**
     * Does nothing in this stub, so no request for a human worker is ever made.
     */
    public void transferHumanService(int workerId, int groupId) {
    }

    public enum ClientLinkType {
        clientLinkTypeQuestion, clientLinkTypeArticle, clientLinkTypeURL
    }

    public enum ClientServingStatus {
        clientServingStatusRobot, clientServingStatusQueue, clientServingStatusWorker, clientServingStatusInTrust
    }

    public enum ClientOpenMode {
        clientOpenModeDefault
    }

    public interface URLClickListener {
        boolean onURLClick(Context context, ClientLinkType linkType, String url);
    }

    public interface UserWillSendMessageListener {
        V5Message userWillSendMessage(V5Message message);
    }
}

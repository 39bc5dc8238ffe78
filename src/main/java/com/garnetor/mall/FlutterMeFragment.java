/*
 * Shows an in-app upgrade prompt the first time this Flutter Boost fragment resumes with its view
 * in place. onActivityCreated and onDestroyView toggle isViewCreate, and onResume calls
 * visibleToUser only while it is set. isFirst lets the one-second delayed check start once per
 * fragment instance, unless the activity was gone when the delay ran out. The check asks the
 * version server through AllenVersionChecker and turns a newer, flagged reply into UIData. That
 * UIData is shown in a custom dialog whose cancel button and dismissal depend on the force flag.
 */
package com.garnetor.mall;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.old.MyUtils.GsonTypeAdapterFactory;
import com.garnetor.mall.old.bean.UpdateBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.dialog.BQJBaseDialog;

public class FlutterMeFragment extends FlutterBoostFragment {
    private String uniqueId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only after the hosting activity exists, so a later onResume may start the first
        // load; onDestroyView clears it again.
        isViewCreate = true;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * True between onActivityCreated and onDestroyView; onResume skips visibleToUser outside that
     * window.
     */
    private boolean isViewCreate = false;
    /**
     * Cleared as soon as the first load is scheduled, so later resumes do nothing; the delayed
     * task sets it back to true when the activity is gone, letting the next resume try again.
     */
    private boolean isFirst = true;
    @Override
    public void onDestroyView() {
        isViewCreate = false;
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();

        if(isViewCreate){
            visibleToUser();
        }
    }

    /**
     * Starts the update check at most once while isFirst holds; protected so subclasses can call
     * it as well.
     */
    protected void visibleToUser() {
        if (isFirst) {
            firstLoad();
            isFirst = false;
        }
    }
    private void firstLoad() {
        // A Handler built without a Looper uses the calling thread's looper, which is the main
        // thread when reached from onResume, so the runnable runs there about 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Context context = getActivity();
                if (context == null) {
                    isFirst = true;
                    return;
                }
                // While the privacy dialog is still pending, no update check is made, and because
                // isFirst is already false it is not retried by this fragment instance.
                if (!MarcoSPUtils.getShowPrivacyDialog(context))
                    checkUpdate();
            }
        }, 1000);
    }

    private DownloadBuilder downloadBuilder;

    /**
     * Sends memberId to UrlConfig.CHECK_VERSION; the listener decides from the reply whether a
     * dialog is needed, and the custom dialog listener set afterwards draws it.
     */
    private void checkUpdate() {
        HttpParams params = new HttpParams();
        params.put("memberId", MarcoSPUtils.getMemberId(getActivity()));
        downloadBuilder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(UrlConfig.CHECK_VERSION)
                .setRequestParams(params)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        // The custom type adapter factory is registered so UpdateBean is read with
                        // the same Gson rules as elsewhere in the app.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        UpdateBean bean = gson.fromJson(result, UpdateBean.class);
                        // An unparsable-to-null body or a reply without data falls through to
                        // return null, so no UIData is produced and no dialog is built.
                        if (bean != null&&bean.getData()!=null){
                            // Dots are stripped and the digits compared as one integer, e.g.
                            // "1.4.5" becomes 145 and beats local 144. A non-numeric version
                            // throws NumberFormatException.
                            int serviceVersion=Integer.valueOf(bean.getData().getVersions().replaceAll("[.]", ""));
                            // The local version is the app's own "1.4.4", i.e. 144, as in the
                            // plugin's checkVersion.
                            int localVeriosn=Integer.valueOf("1.4.4".replaceAll("[.]", ""));
                            // Both conditions are required: the server must ask for the popup and
                            // the version must be newer, e.g. 145 against 144 passes but 144
                            // against 144 does not.
                            if (bean.getData().getPopFlag()&&serviceVersion>localVeriosn){
                                downloadBuilder.setForceRedownload(bean.getData().getForceFlag());
                                UIData uiData = UIData.create();
                                uiData.setTitle("好物商城版本更新啦！");
                                uiData.setContent(bean.getData().getUpdateMessage());
                                uiData.setDownloadUrl(bean.getData().getDownUrl());
                                // The version text and force flag travel in the version bundle so
                                // getCustomVersionDialog below can read them back by these keys.
                                uiData.getVersionBundle().putString("version", bean.getData().getVersions());
                                uiData.getVersionBundle().putBoolean("isForceUpdate", bean.getData().getForceFlag());
                                downloadBuilder.setForceRedownload(bean.getData().getForceFlag());
                                return uiData;
                            }
                        }
                        return null;
                    }

                    // A failed request is ignored, so the user sees nothing and the check is not
                    // repeated for this fragment.
                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });
        // The dialog uses the app's own layout and BaseDialog style instead of the checker's
        // built-in one.
        downloadBuilder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BQJBaseDialog baseDialog = new BQJBaseDialog(context, R.style.BaseDialog, R.layout.dailog_upgrade_bugly);
                TextView textView = baseDialog.findViewById(R.id.beta_title);
                TextView tvUpdateContent = baseDialog.findViewById(R.id.beta_upgrade_info);
                Button btnCancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                // A forced update hides the cancel button, and the two setters below also block
                // back-press and outside-touch dismissal, leaving the upgrade as the only way out.
                btnCancel.setVisibility(versionBundle.getVersionBundle().getBoolean("isForceUpdate") ? View.GONE : View.VISIBLE);
                // The upgrade_title resource is a format string that receives the server's dotted
                // version text, not the stripped integer.
                textView.setText(String.format(context.getResources().getString(R.string.upgrade_title),
                        versionBundle.getVersionBundle().getString("version")));
                tvUpdateContent.setText(versionBundle.getContent());
                baseDialog.setCancelable(!versionBundle.getVersionBundle().getBoolean("isForceUpdate"));
                baseDialog.setCanceledOnTouchOutside(!versionBundle.getVersionBundle().getBoolean("isForceUpdate"));
                return baseDialog;
            }
        });
        // Downloads are not silent and show a notification; executeMission starts the request
        // against the current activity.
        downloadBuilder.setSilentDownload(false);
        downloadBuilder.setShowNotification(true);
        downloadBuilder.executeMission(getActivity());
    }
}

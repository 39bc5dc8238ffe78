/*
 * Binds the six views of IPDiaryFragment by id from its inflated layout and sets those fields back
 * to null on unbind.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.garnetor.mall.R;

public class IPDiaryFragment_ViewBinding implements Unbinder {
  private IPDiaryFragment target;

  public IPDiaryFragment_ViewBinding(IPDiaryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.rlIpDiaryContainer = Utils.findRequiredViewAsType(source, R.id.fl_ip_diary_container, "field 'rlIpDiaryContainer'", FrameLayout.class);
    target.tvPublishAuth = Utils.findRequiredViewAsType(source, R.id.tv_publish_auth, "field 'tvPublishAuth'", TextView.class);
    target.rcvIpDiary = Utils.findRequiredViewAsType(source, R.id.rcv_ip_diary, "field 'rcvIpDiary'", RecyclerView.class);
    target.srfIpDiary = Utils.findRequiredViewAsType(source, R.id.srf_ip_diary, "field 'srfIpDiary'", SwipeRefreshLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    target.llIpDiaryToolBar = Utils.findRequiredViewAsType(source, R.id.ll_ip_diary_toolbar, "field 'llIpDiaryToolBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IPDiaryFragment target = this.target;
    // A second unbind throws because the first one clears the target reference. Setting the fields
    // to null drops the fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlIpDiaryContainer = null;
    target.tvPublishAuth = null;
    target.rcvIpDiary = null;
    target.srfIpDiary = null;
    target.imageWatcher = null;
    target.llIpDiaryToolBar = null;
  }
}

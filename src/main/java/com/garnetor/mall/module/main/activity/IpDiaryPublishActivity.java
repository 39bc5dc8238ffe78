/*
 * Screen for composing and publishing a diary post with up to nine pictures or one video, an
 * optional cropped cover image, one category tag, and visibility, comment and push settings.
 * initView decides which settings rows show from the launch extras and sets up the media grid and
 * the tag list. initData then attaches the list that the grid, the delete handler and the picker
 * callback all share. Adding media or a cover first passes a permission check: with permissions
 * held the picker opens at once, otherwise a dialog asks first, and EasyPermissions re-runs the
 * picker method after a full grant. Publishing checks the tag and title, passes every field to the
 * presenter, and the presenter's success callback closes the screen.
 */
package com.garnetor.mall.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.GlideEngine;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.MarcoPremissionEnum;
import com.garnetor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.garnetor.mall.module.main.contact.IpDiaryPublishView;
import com.garnetor.mall.module.main.entity.ChoosePhotoBean;
import com.garnetor.mall.module.main.presenter.IpDiaryPublishPresenter;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.popupwindow.IpDiaryCommentAuthPopupWindow;
import com.garnetor.mall.view.popupwindow.IpDiaryLookAuthPopupWindow;
import com.garnetor.mall.view.popupwindow.PremissionPopupWindow;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class IpDiaryPublishActivity extends KBaseActivity<IpDiaryPublishPresenter>
    implements EasyPermissions.PermissionCallbacks, IpDiaryPublishView {
  /**
   * Each request code links a permission request to the picker method re-run on grant. The two
   * codes differ so that a grant reopens the matching picker.
   */
  private static final int PRC_PHOTO_PICKER = 1;
  private static final int PRC_FACE_PICKER = 2;
  @BindView(R.id.rcv_add_picture)
  RecyclerView rcvAddPicture;
  ChoosPhotoAdapter choosPhotoAdapter;
  @BindView(R.id.ll_auth_push)
  LinearLayout llAuthPush;
  @BindView(R.id.img_auth_push)
  ImageView imgAuthPush;
  @BindView(R.id.img_share_picture_add)
  ImageView imgSharePictureAdd;
  @BindView(R.id.fl_type)
  TagFlowLayout flowLayout;
  @BindView(R.id.ll_auth_look)
  LinearLayout llAuthLook;
  @BindView(R.id.ll_auth_comment)
  LinearLayout llAuthComment;
  @BindView(R.id.tv_auth_look)
  TextView tvAuthLook;
  @BindView(R.id.tv_auth_comment)
  TextView tvAuthComment;
  @BindView(R.id.et_diary_title)
  EditText etDiaryTitle;
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.et_share_title)
  EditText etShareTitle;
  @BindView(R.id.tv_publish)
  TextView tvPublish;
  
  /**
   * Settings sent on publish. Push starts off, comments start allowed and visibility starts as
   * "all" until the toggle or the popups change them.
   */
  private boolean pushFlag = false;
  private boolean commentFlag = true;
  private String authLook = "all";
  /**
   * Category labels in display order. Publish sends the selected position plus one, so the first
   * label is sent as 1.
   */
  List<String> type =
      new ArrayList<>(
          Arrays.asList("日常分享", "买家秀", "穿搭", "塑形", "美食", "护肤", "母婴", "教育"));
  /**
   * Backing list shared by the grid adapter, the delete handler and the picker callback. It is
   * created in initData, so the grid listeners depend on initData having run.
   */
  List<ChoosePhotoBean> choosePhotoBeanList;
  
  /**
   * Reads the extras set by jumpIpDiaryPublishActivity; a missing extra counts as false.
   */
  private static boolean isOfficial(Activity activity) {
    return activity.getIntent().getBooleanExtra("isOfficial", false);
  }
  
  private static boolean isAgent(Activity activity) {
    return activity.getIntent().getBooleanExtra("agent", false);
  }
  
  @Override
  protected void initView() {
    initToolBar(true, "发布");
    
    // The push row shows only for official launches, and the visibility row for official or agent
    // launches. The comment row is left visible in all cases.
    if (isOfficial(this)) {
      llAuthPush.setVisibility(View.VISIBLE);
    } else {
      llAuthPush.setVisibility(View.GONE);
    }
    if (isAgent(this) || isOfficial(this)) {
      llAuthLook.setVisibility(View.VISIBLE);
    } else {
      llAuthLook.setVisibility(View.GONE);
    }
    
    // Four thumbnails per row in the media grid.
    GridLayoutManager manager = new GridLayoutManager(this, 4);
    choosPhotoAdapter = new ChoosPhotoAdapter();
    rcvAddPicture.setLayoutManager(manager);
    rcvAddPicture.setAdapter(choosPhotoAdapter);
    choosPhotoAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(
              BaseQuickAdapter adapter, View view, int position) {
            ChoosePhotoBean choosePhotoBean = (ChoosePhotoBean) adapter.getItem(position);
            // type 0 is the "add" button
            if (choosePhotoBean.getType() == 0) {
              IpDiaryPublishActivity.this.choicePhotoWrapper();
            }
          }
        });
    
    choosPhotoAdapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(
              BaseQuickAdapter adapter, View view, int position) {
            // A null item, such as a stale position, is ignored.
            ChoosePhotoBean photoBean = (ChoosePhotoBean) adapter.getItem(position);
            if (photoBean == null) {
              return;
            }
            if (view.getId() == R.id.img_delete) {
              // Removes by adapter position from the shared list, which relies on the adapter
              // showing that same list with the same indexing.
              choosePhotoBeanList.remove(position);
              choosPhotoAdapter.setNewData(choosePhotoBeanList);
              choosPhotoAdapter.notifyDataSetChanged();
            }
          }
        });
    
    // At most one category can be chosen. The first is pre-selected below, so publish has a type
    // unless the user deselects it.
    flowLayout.setMaxSelectCount(1);
    TagAdapter<String> adapter =
        new TagAdapter<String>(type) {
          @Override
          public View getView(FlowLayout parent, int position, String s) {
            // Each tag is inflated from the search-history item layout with grey text and a grey
            // rounded stroke. onSelected switches it to the accent colour on a white fill, and
            // unSelected restores the grey style.
            TextView textView =
                (TextView)
                    LayoutInflater.from(IpDiaryPublishActivity.this.mContext)
                        .inflate(R.layout.item_search_history, null);
            textView.setText(s);
            textView.setTextColor(
                IpDiaryPublishActivity.this.getResources().getColor(R.color.color66));
            ShapeUtils.shapeStroke666666(textView, 12);
            return textView;
          }
          
          @Override
          public void onSelected(int position, View view) {
            super.onSelected(position, view);
            TextView tv = (TextView) view;
            tv.setTextColor(
                IpDiaryPublishActivity.this.getResources().getColor(R.color.color7fc2d0));
            ShapeUtils.shapeFilletStroke(tv, 12, R.color.white, 1, R.color.color7fc2d0);
          }
          
          @Override
          public void unSelected(int position, View view) {
            super.unSelected(position, view);
            TextView tv = (TextView) view;
            tv.setTextColor(IpDiaryPublishActivity.this.getResources().getColor(R.color.color66));
            ShapeUtils.shapeStroke666666(tv, 12);
          }
        };
    adapter.setSelectedList(0);
    flowLayout.setAdapter(adapter);
  }
  
  @Override
  protected void initData() {
    // A fresh empty list goes to the adapter. Later adds and removes change this same list and set
    // it on the adapter again.
    choosePhotoBeanList = new ArrayList<>();
    List<ChoosePhotoBean> list = choosePhotoBeanList;
    choosPhotoAdapter.setNewData(list);
    choosPhotoAdapter.notifyDataSetChanged();
  }
  
  @Override
  protected int setLayoutId() {
    return R.layout.activity_ip_diary_publish;
  }
  
  @Override
  public IpDiaryPublishPresenter initPresenter() {
    return new IpDiaryPublishPresenter(this);
  }
  
  @OnClick({
      2131297722,
      R.id.img_share_picture_add,
      R.id.ll_auth_look,
      R.id.ll_auth_comment,
      R.id.tv_publish,
      R.id.img_auth_push
  })
  public void onClick(View view) {
    // Dispatches by the clicked view's id.
    switch (view.getId()) {
      case R.id.ll_auth_look:
        // The popup gets the current value so it can start from it. Its callback returns a label
        // for the text view and the value that publish sends.
        IpDiaryLookAuthPopupWindow ipDiaryLookAuthPopupWindow =
            new IpDiaryLookAuthPopupWindow(
                this,
                authLook,
                new IpDiaryLookAuthPopupWindow.onAuthChangedListenner() {
                  @Override
                  public void onChanged(String role, String intValue) {
                    IpDiaryPublishActivity.this.tvAuthLook.setText(role);
                    IpDiaryPublishActivity.this.authLook = intValue;
                  }
                });
        new XPopup.Builder(this).asCustom(ipDiaryLookAuthPopupWindow).show();
        break;
      case R.id.ll_auth_comment:
        // The comment popup starts from the current flag. The result is stored and shown as yes or
        // no text.
        IpDiaryCommentAuthPopupWindow ipDiaryCommentAuthPopupWindow =
            new IpDiaryCommentAuthPopupWindow(
                this,
                commentFlag,
                new IpDiaryCommentAuthPopupWindow.onAuthChangedListenner() {
                  @Override
                  public void onChanged(boolean commentAuth) {
                    IpDiaryPublishActivity.this.commentFlag = commentAuth;
                    IpDiaryPublishActivity.this.tvAuthComment.setText(
                        IpDiaryPublishActivity.this.commentFlag ? "是" : "否");
                  }
                });
        new XPopup.Builder(this).asCustom(ipDiaryCommentAuthPopupWindow).show();
        break;
      case R.id.img_share_picture_add:
        chooseFaceImageWrapper();
        break;
      case R.id.tv_publish:
        // The tag layout returns a set of selected positions, which holds zero or one entry
        // because the max count is 1. It is copied into a list so the first entry can be read.
        Set<Integer> typeList = flowLayout.getSelectedList();
        List<Integer> typeLists = new ArrayList<>(typeList);
        // The checks run in order, category first and then title. Content and share title may be
        // left blank.
        if (typeLists.size() == 0) {
          ToastUtils.showShortToast(this, "请选择类型");
          return;
        }
        if (EmptyUtils.isEmpty(etDiaryTitle.getText().toString())) {
          ToastUtils.showShortToast(view.getContext(), "请输入种草标题");
          return;
        }
        // Sends the tag position plus one (the third label, position 2, is sent as 3) and the
        // adapter's separate picture and video lists.
        presenter.publishIpDiary(
            authLook,
            pushFlag,
            commentFlag,
            etDiaryTitle.getText().toString(),
            etContent.getText().toString(),
            etShareTitle.getText().toString(),
            typeLists.get(0) + 1,
            choosPhotoAdapter.getPictureList(),
            choosPhotoAdapter.getVideoList());
        break;
      case R.id.img_auth_push:
        // Toggles push and swaps the switch image: kaiguan means on, kaiguan1 means off.
        if (pushFlag) {
          pushFlag = false;
          imgAuthPush.setBackgroundResource(R.drawable.kaiguan1);
        } else {
          pushFlag = true;
          imgAuthPush.setBackgroundResource(R.drawable.kaiguan);
        }
        break;
    }
  }
  
  @Override
  public void ipDiaryPublishSuccess() {
    finish();
  }
  
  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // Hands the result to EasyPermissions, which calls onPermissionsGranted or
    // onPermissionsDenied. When every permission for a request code is granted, it also re-invokes
    // the matching @AfterPermissionGranted method.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }
  
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
  }
  
  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Only the picker request codes show the permission explanation popup. The popup cannot
    // be dismissed by tapping outside it or pressing back.
    if (PRC_PHOTO_PICKER == requestCode || PRC_FACE_PICKER == requestCode) {
      // Both picker codes show the camera explanation text.
      PremissionPopupWindow premissionPopupWindow =
          new PremissionPopupWindow(
              this, MarcoPremissionEnum.CAMERA.getTitle(), MarcoPremissionEnum.CAMERA.getContent());
      new XPopup.Builder(premissionPopupWindow.getContext())
          .dismissOnTouchOutside(false) // 设置是否可以通过触摸弹窗外面让弹窗消失。true：可以，false：不可以
          .dismissOnBackPressed(false) // 设置是否可以通过按返回键让弹窗消失。true：可以，false：不可以
          .asCustom(premissionPopupWindow)
          .show();
    }
  }
  
  /**
   * EasyPermissions re-runs this method once every permission requested under PRC_PHOTO_PICKER is
   * granted, so it must take no parameters.
   */
  @AfterPermissionGranted(PRC_PHOTO_PICKER)
  private void choicePhotoWrapper() {
    String[] perms;
    // On API 33 and up, READ_MEDIA_IMAGES replaces the storage permissions; the camera permission
    // is requested on every version.
    if (Build.VERSION.SDK_INT >= 33) {
      perms = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
    } else {
      perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    }
    // With all permissions held, the picker opens directly. Otherwise an in-app dialog explains
    // the need first; only its allow button starts the system request, and the deny button does
    // nothing.
    if (EasyPermissions.hasPermissions(this, perms)) {
      // Already have permission, do the thing
      chooseResource();
    } else {
      // Do not have permissions, request them now
      new BQJDialog(mContext)
          .setYes("允许")
          .setNo("拒绝")
          .setTitle("好物商城申请访问您的文件读写权限")
          .setMessage("您在使用发布种草的功能之前，请先允许访问您的文件读写，相机权限")
          .setOnClickBottomListener(
              new BQJDialog.OnClickBottomListener() {
                @Override
                public void onYesClick() {
                  EasyPermissions.requestPermissions(
                      IpDiaryPublishActivity.this,
                      "发布种草添加图片需要以下权限:\n\n1.访问手机设备上的相册照片\n\n2.拍照",
                      PRC_PHOTO_PICKER,
                      perms);
                }
                
                @Override
                public void onNoClick() {
                }
              })
          .show();
    }
  }
  
  /**
   * Same flow as choicePhotoWrapper but for the cover image. Its own request code means a grant
   * reopens the cover picker and not the media picker.
   */
  @AfterPermissionGranted(PRC_FACE_PICKER)
  private void chooseFaceImageWrapper() {
    String[] perms;
    if (Build.VERSION.SDK_INT >= 33) {
      perms = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
    } else {
      perms =
          new String[]{
              "android.permission.READ_EXTERNAL_STORAGE",
              "android.permission.WRITE_EXTERNAL_STORAGE",
              "android.permission.CAMERA"
          };
    }
    if (EasyPermissions.hasPermissions(this, perms)) {
      // Already have permission, do the thing
      chooseFaceImage();
    } else {
      // Do not have permissions, request them now
      new BQJDialog(mContext)
          .setYes("允许")
          .setNo("拒绝")
          .setTitle("好物商城申请访问您的文件读写权限")
          .setMessage("您在使用发布种草的功能之前，请先允许访问您的文件读写，相机权限")
          .setOnClickBottomListener(
              new BQJDialog.OnClickBottomListener() {
                @Override
                public void onYesClick() {
                  EasyPermissions.requestPermissions(
                      IpDiaryPublishActivity.this,
                      "发布种草添加图片需要以下权限:\n\n1.访问手机设备上的相册照片\n\n2.拍照",
                      PRC_FACE_PICKER,
                      perms);
                }
                
                @Override
                public void onNoClick() {
                }
              })
          .show();
    }
  }
  
  /**
   * Single-image picker whose choice is cropped with UCrop before the result callback receives it.
   */
  private void chooseFaceImage() {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setMaxSelectNum(1)
        .setCropEngine(
            new CropFileEngine() {
              @Override
              public void onStartCrop(
                  Fragment fragment,
                  Uri srcUri,
                  Uri destinationUri,
                  ArrayList<String> dataSource,
                  int requestCode) {
                // The crop allows dragging the image and re-centres it smoothly. Further down, the
                // aspect ratio is fixed at 5:4 and the output is capped at 750 by 600, which is
                // also 1.25, the same 5:4 ratio.
                UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
                UCrop.Options options = new UCrop.Options();
                options.isCropDragSmoothToCenter(true);
                options.isDragCropImages(true);
                options.isDarkStatusBarBlack(true);
                uCrop.withOptions(options);
                uCrop.setImageEngine(
                    new UCropImageEngine() {
                      @Override
                      public void loadImage(Context context, String url, ImageView imageView) {
                        Glide.with(context).load(url).into(imageView);
                      }
                      
                      @Override
                      public void loadImage(
                          Context context,
                          Uri url,
                          int maxWidth,
                          int maxHeight,
                          OnCallbackListener<Bitmap> call) {
                        // Returns without calling the callback when GlideEngine rejects the
                        // context.
                        if (!GlideEngine.assertValidRequest(context)) {
                          return;
                        }
                        Glide.with(context)
                            .asBitmap()
                            .override(maxWidth, maxHeight)
                            .load(url)
                            .into(
                                new CustomTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(
                                      Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                      call.onCall(resource);
                                    }
                                  }
                                  
                                  @Override
                                  public void onLoadCleared(Drawable placeholder) {
                                  }
                                  
                                  @Override
                                  public void onLoadFailed(Drawable errorDrawable) {
                                    // On a failed load the callback gets null instead of a bitmap.
                                    if (call != null) {
                                      call.onCall(null);
                                    }
                                  }
                                });
                      }
                    });
                uCrop.withAspectRatio(5, 4);
                uCrop.withMaxResultSize(750, 600);
                uCrop.start(fragment.getActivity(), fragment, requestCode);
              }
            })
        .forResult(
            new OnResultCallbackListener<LocalMedia>() {
              @Override
              public void onResult(ArrayList<LocalMedia> result) {
                // The cropped file path is used both to show the cover and to upload it through
                // the presenter. The cover view is then disabled, so it cannot be tapped to pick
                // again.
                if (result != null && result.size() > 0) {
                  Glide.with(IpDiaryPublishActivity.this)
                      .load(result.get(0).getCutPath())
                      .into(imgSharePictureAdd);
                  
                  imgSharePictureAdd.setEnabled(false);
                  imgSharePictureAdd.setClickable(false);
                  presenter.uploadFaceImage(result.get(0).getCutPath());
                }
              }
              
              @Override
              public void onCancel() {
              }
            });
  }
  
  /**
   * Opens the media picker with limits based on what the grid already holds, so pictures and a
   * video never mix: up to nine pictures or one video.
   */
  private void chooseResource() {
    // With 3 pictures the picker shows images only, the video max is 0 and the picture max is 9 -
    // 3 = 6. With nothing picked it shows all types, the video max is 1 and the picture max is 9.
    // With one video the picture count is 0, so all types show, but the video max is 1 - 1 = 0 and
    // the picture max is 0.
    PictureSelector.create(this)
        .openGallery(
            choosPhotoAdapter.getPictureCount() > 0 ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
        .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
        .setMaxVideoSelectNum(
            choosPhotoAdapter.getPictureCount() > 0 ? 0 : 1 - choosPhotoAdapter.getVideoCount())
        .setMaxSelectNum(
            choosPhotoAdapter.getVideoCount() > 0 ? 0 : 9 - choosPhotoAdapter.getPictureCount())
        .forResult(
            new OnResultCallbackListener<LocalMedia>() {
              @Override
              public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                  
                  // Each pick is inserted at index 0 with type 1, which reverses the picked order:
                  // picks A then B end up as B, A, ahead of earlier items.
                  for (int i = 0; i < result.size(); i++) {
                    LocalMedia localMedia = result.get(i);
                    choosePhotoBeanList.add(
                        0,
                        new ChoosePhotoBean(
                            1,
                            localMedia.getPath(),
                            localMedia.getRealPath(),
                            localMedia.getMimeType()));
                  }
                  
                  // Sets the same list on the adapter again and redraws the grid.
                  choosPhotoAdapter.setNewData(choosePhotoBeanList);
                  choosPhotoAdapter.notifyDataSetChanged();
                }
              }
              
              @Override
              public void onCancel() {
              }
            });
  }
  
  /**
   * Plain launch that is neither official nor agent, so the push and visibility rows stay hidden.
   */
  public static void jumpIpDiaryPublishActivity(Activity activity) {
    jumpIpDiaryPublishActivity(activity, false, false);
  }

  /**
   * These extra keys must match the ones read by isOfficial and isAgent.
   */
  public static void jumpIpDiaryPublishActivity(Activity activity, boolean isOffical, boolean agent) {
    Intent intent = new Intent(activity, IpDiaryPublishActivity.class);
    intent.putExtra("isOfficial", isOffical);
    intent.putExtra("agent", agent);
    activity.startActivity(intent);
  }
}

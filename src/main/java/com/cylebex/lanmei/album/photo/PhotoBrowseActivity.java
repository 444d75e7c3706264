/*
 * Full-screen photo pager built on the library's PictureBrowseActivity that adds a delete button,
 * a long-press save option and drag-down-to-close. Deleting runs from the top button's click
 * through a confirm dialog to Apis.deletePhoto. On success the item is removed from mItems and the
 * pager is rebuilt. Saving runs from the long-press option dialog through
 * PhotoBrowseActivityPermissionsDispatcher into storagePermission, which downloads the original
 * image with OKDownload. The hasDrag flag, set and cleared by the drag listener, suppresses the
 * long-press menu while a drag is in progress.
 */
package com.cylebex.lanmei.album.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.norveza.beyond.MLog;
import com.norveza.beyond.dialog.LoadingDialog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.statusbar.StatusBarCompat;
import com.facebook.fresco.helper.photoview.PictureBrowseActivity;
import com.facebook.fresco.helper.photoview.PictureBrowseAdapter;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DragCloseHelper;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.dialog.WhiteListDialog;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.OKDownload;
import com.cylebex.lanmei.network.okhttp.listener.SimpleDownloadListener;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.ToastUtils;

import java.io.IOException;

public class PhotoBrowseActivity extends PictureBrowseActivity {

    private WhiteListDialog mOptionDialog;
    /**
     * True from a drag start until that drag is cancelled; onLongClick reads it to ignore long
     * presses during a drag.
     */
    private boolean hasDrag;
    private ConfirmDialog2 mDeleteConfirmDialog;
    private FrameLayout fl_top_deleted;
    /**
     * Photo picked when the delete button is tapped; deletePhoto and its response callback act on
     * this item even if the pager has since moved.
     */
    private PhotoInfo mPhotoInfo;
    /**
     * Read from the "hasDeleted" extra; it both shows the delete button and makes onDestroy post
     * the reload event.
     */
    private boolean isDelete;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);

        isDelete = getIntent().getBooleanExtra("hasDeleted", false);

        MLog.i("isDelete = " + isDelete);

        // Relies on setupViews having already assigned fl_top_deleted before this point.
        if (isDelete) {
            fl_top_deleted.setVisibility(View.VISIBLE);
        } else {
            fl_top_deleted.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        fl_top_deleted = findViewById(R.id.fl_top_deleted);
        fl_top_deleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("用户点击了删除按钮");
                MLog.i("mPhotoIndex = " + mPhotoIndex);
                // Guards against an index past the end, for example index 0 once deletions have
                // emptied the list.
                if (mPhotoIndex >= mItems.size()) {
                    return;
                }
                mPhotoInfo = mItems.get(mPhotoIndex);
                // Items without a photoId cannot be sent to the delete API, so no dialog is shown
                // for them.
                if (mPhotoInfo == null || TextUtils.isEmpty(mPhotoInfo.photoId)) {
                    return;
                }
                showDeleteDialog();
            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so no option dialog opens while the
        // photo is being dragged.
        if (hasDrag) {
            return false;
        }
        showOptionDialog();
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_browse;
    }

    @Override
    protected void setDragClose() {
        // 下滑关闭
        mDragCloseHelper = new DragCloseHelper(this);
        mDragCloseHelper.setShareElementMode(true);
        mDragCloseHelper.setMinScale(0.2f);
        mDragCloseHelper.setMaxExitY(200);
        mDragCloseHelper.setDragCloseViews(rlPhotoContainer, flContainer);
        mDragCloseHelper.setDragCloseListener(new DragCloseHelper.OnDragCloseListener() {

            @Override
            public void onDragStart() {
                // Hides the bottom bar and, through hasDrag, blocks the long-press menu for the
                // rest of the drag; onDragCancel reverses both.
                hasDrag = true;
                if (rlPhotoBottom != null) {
                    rlPhotoBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDragCancel() {
                hasDrag = false;
                if (rlPhotoBottom != null) {
                    rlPhotoBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean intercept() {
                return false;
            }

            @Override
            public void onDragging(float fraction) {}

            @Override
            public void onDragClose(boolean viewToExit) {
                if (viewToExit) {
                    // Closes only when the drag ended in an exit, going through onBackPressed so
                    // the normal back handling runs.
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Posts "reload" under event code 4008 to RxBus subscribers whenever a delete-enabled
        // screen closes, whether or not a photo was actually deleted.
        if (isDelete) {
            RxBus.get().post(4008, "reload");
        }
        // Both dialogs are dismissed and their references dropped here so they do not outlive the
        // activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mOptionDialog != null) {
            mOptionDialog.dismiss();
            mOptionDialog = null;
        }
        hasDrag = false;
        super.onDestroy();
    }

    /**
     * A new dialog is built on each long press; the field keeps only the latest one, which
     * onDestroy dismisses.
     */
    public void showOptionDialog() {
        Bundle bundle = new Bundle();
        String[] list = new String[]{"保存", "取消"};
        bundle.putStringArray(WhiteListDialog.EXTRA_LIST, list);
        mOptionDialog = WhiteListDialog.createInstance(bundle);
        mOptionDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {

            @Override
            public void OnItemClicked(int position) {
                // Dismissed before acting, so the menu is already gone when a permission prompt or
                // the download starts.
                mOptionDialog.dismiss();

                // Position 0 is "保存" (save) and goes through the permission check; position 1,
                // cancel, needs nothing beyond the dismiss above.
                switch (position) {

                    case 0:
                        PhotoBrowseActivityPermissionsDispatcher.storagePermissionWithPermissionCheck(PhotoBrowseActivity.this);
                        break;

                }

            }

            @Override
            public void onCancelClicked() {

            }
        });

        mOptionDialog.show(getSupportFragmentManager(), "ImageOptionDialog");
    }

    /**
     * Called only once storage permission is held, either directly from the permission check or
     * after the user grants it. Downloads the current photo's originalUrl to the path from
     * FileUtils.getImageDownloadPath.
     */
    void storagePermission() {
        PhotoInfo photoInfo = getCurrentPhotoInfo();

        if (photoInfo == null || TextUtils.isEmpty(photoInfo.originalUrl)) {
            ToastUtils.showToast("下载文件失败");
            return;
        }

        // The loading dialog is created lazily and reused across later saves.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this).setMessage("正在下载").create();
        }

        mLoadingDialog.show();

        String savePath = FileUtils.getImageDownloadPath(this, photoInfo.originalUrl);

        new OKDownload(photoInfo.originalUrl, savePath, new SimpleDownloadListener() {
            @Override
            public void onSuccess(final String path) {
                MLog.i("path = " + path);
                // UI work is posted with runOnUiThread so it runs on the main thread whichever
                // thread calls the download listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }

                        ToastUtils.showToast("图片存储位置：" + path);
                    }
                });
            }

            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        ToastUtils.showToast("下载文件失败");
                    }
                });
            }

        }).execute();
    }

    /**
     * Forwards the result to the dispatcher, which matches its own request code and then either
     * starts the download or shows the settings hint.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhotoBrowseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called when storage permission was denied and the system reports that no rationale should be
     * shown. The dialog only points the user to the app's permission settings and has a single OK
     * button.
     */
    void storageNeverAskPermission() {

        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("在设置-应用-蓝莓夜聊-权限中开启存储空间权限，以正常使用蓝莓夜聊功能");
        confirmDialog.onlyShowOK();
        confirmDialog.setLeftTitle("确定");

        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
            }
        });

        confirmDialog.show();

    }

    /**
     * A fresh dialog is built for each tap; confirming dismisses it and then calls deletePhoto for
     * the item saved in mPhotoInfo.
     */
    private void showDeleteDialog() {
        mDeleteConfirmDialog = new ConfirmDialog2(this);
        mDeleteConfirmDialog.setMessage("你确定要删除该照片吗？");
        mDeleteConfirmDialog.setLeftTitle("取消");
        mDeleteConfirmDialog.setRightTitle("确定");

        mDeleteConfirmDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 dialog) {
                MLog.i("onCancel");
                dialog.dismiss();
            }
        });

        mDeleteConfirmDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                MLog.i("onConfirm");

                dialog.dismiss();

                deletePhoto();

            }
        });

        mDeleteConfirmDialog.show();
    }

    private void deletePhoto() {

        // Rechecked here because mPhotoInfo is a shared field that may have changed since the
        // dialog opened.
        if (mPhotoInfo == null || TextUtils.isEmpty(mPhotoInfo.photoId)) {
            return;
        }
        MLog.i("originalUrl = " + mPhotoInfo.originalUrl);
        MLog.i("photoInfo.photoId = " + mPhotoInfo.photoId);

        Apis.deletePhoto(mPhotoInfo.photoId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // Any server message is shown whether or not the delete succeeded.
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showToast(response.msg);
                }

                // Only ok == 1 counts as success, and the local list changes only then, so a
                // failed request leaves the pager untouched.
                if (response.ok == 1) {
                    // Removes the captured item object rather than the current index, so the pager
                    // position at response time does not matter.
                    mItems.remove(mPhotoInfo);
                    refresh();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Rebuilds the adapter instead of updating the old one, then resets the count and bottom views
     * to match the shorter list.
     */
    private void refresh() {
        // The long-click listener is passed only when mLongClick is set.
        mAdapter = new PictureBrowseAdapter(this, mItems, this, mLongClick ? this : null);
        mViewPager.setAdapter(mAdapter);
        mPhotoCount = mItems.size();
        setupBottomViews();
        // Steps back to the previous photo after a removal. Deleting index 2 of three leaves two
        // items and shows index 1. Deleting index 0 gives -1, which is clamped to 0, so the new
        // first photo is shown.
        mPhotoIndex--;
        if (mPhotoIndex < 0) {
            mPhotoIndex = 0;
        }
        mViewPager.setCurrentItem(mPhotoIndex);
    }

}

/*
 * Lets the user edit their profile and sends each accepted change to the server at once through
 * save(). The profile is kept in the shared userEntity, which setData fills or the first edit
 * creates empty. Text, tag, birthday and photo results arrive on RxBus codes, while height, weight
 * and city pickers report through listeners. Each of these paths writes userEntity, refreshes its
 * views and calls save(). Label rows and photo uploads need the config passed to onUserEditConfig,
 * so they do nothing until getUserEditConfig has answered. mPhotoType, set by the avatar tap,
 * picks which picture slot an upload fills and whether cropping is skipped.
 */
package com.cylebex.lanmei.almz.userdata;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norveza.album.EasyPhotos;
import com.norveza.album.callback.SelectCallback;
import com.norveza.album.engine.LubanCompressEngine;
import com.norveza.album.models.album.entity.PhotoInfo;
import com.norveza.album.utils.system.SystemUtils;
import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.permission.wrapper.OnPermissionsResult;
import com.norveza.beyond.permission.wrapper.XPermissionUtils;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseVdbMvvmFragment;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.executor.DispatcherTask;
import com.facebook.fresco.helper.utils.FileUtils;
import com.google.gson.Gson;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.almz.homepage.model.LMZHomeBlock;
import com.cylebex.lanmei.almz.userdata.model.CityEntity;
import com.cylebex.lanmei.almz.userdata.model.InterestsConfig;
import com.cylebex.lanmei.almz.userdata.model.TagInfo;
import com.cylebex.lanmei.almz.userdata.model.UserDataConfig;
import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.customer.common.dialog.WheelDialogFragment;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.databinding.LmzVdbFragmentUserEditBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.servicer.BirthdayDialogFragment;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.utils.TimeHelper;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.utils.UploadPhotoUtil;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements IUserDataView so the view model can hand over profile data and edit config. It also
 * implements the list dialog's click listener, so the photo-source choice comes back to this
 * class.
 */
public class PersonDataEditFragment extends BaseVdbMvvmFragment<LMZHomeBlock, IUserDataView, UserDataViewModel, LmzVdbFragmentUserEditBinding>
        implements IUserDataView, WhiteListDialogFragment.OnItemClickListener {

    /**
     * Picture slot for the pending photo: 1 is sdvAvatarXh/meet_pic, 2 is sdvAvatarSy/index_pic, 3
     * is sdvAvatarFace/face_url. It is read again when the upload returns, not only when the photo
     * is picked.
     */
    private int mPhotoType;
    /**
     * Kept so onCancelClicked can dismiss the source chooser it opened.
     */
    private WhiteListDialogFragment mPhotoDialog;
    /**
     * Separate pickers for hometown (native_place) and current city (now_place). Each one is
     * recreated on every tap of its row.
     */
    private CityPickerDialog mHomeCityPickerDialog;
    private CityPickerDialog mNHomeCityPickerDialog;

    /**
     * The extras bundle is not read or stored as arguments; all data comes from the view model.
     */
    public static PersonDataEditFragment newInstance(Bundle extras) {
        return new PersonDataEditFragment();
    }

    @Override
    public void rebindActionBar() {
        // Skipped when no host is set, leaving the action bar as it was.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("编辑资料");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_vdb_fragment_user_edit;
    }

    @Override
    protected UserDataViewModel createViewModel() {
        return new UserDataViewModel();
    }

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    /**
     * Order matters here. loadData rebinds a cached userEntity or asks the view model for one,
     * then the edit config is requested, and the rows are wired last. mBinding must therefore
     * already be bound by the base class at this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i("======================onActivityCreated========================");
        loadData(false);
        viewModel.getUserEditConfig();// 获取用户编辑配置数据
        setOnClickListeners();
    }

    /**
     * Handles text edits posted on bus code 4000 on the main thread. type picks the field: 1
     * nickname, 2 intro, 3 signature, 4 school, the same codes passed to
     * goToUserFieldEditFragment. Any other type changes nothing but still saves.
     */
    @Subscribe(code = 4000, threadMode = ThreadMode.MAIN)
    public void onFieldEditResult(Bundle bundle) {
        int type = bundle.getInt("type");
        String value = bundle.getString("value");
        MLog.i("type = "+type + "\t value = "+value);

        // An empty value is dropped, so the edit page cannot clear a field to blank.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // An edit can arrive before setData has supplied the profile. A blank entity is created so
        // the change is kept, and save() then posts that mostly empty entity.
        if (userEntity == null) userEntity = new UserEntity();

        if (type == 1) {
            userEntity.nickname = value;
        } else if (type == 2) {
            userEntity.intro = value;
        } else if (type == 3) {
            userEntity.signature = value;
        } else if (type == 4) {
            userEntity.school = value;
        }
        // The field page is closed over this one: show the value just edited.
        if (mBinding != null) {
            setUserData();
        }

        // Each accepted edit is saved at once rather than batched.
        save();

    }

    /**
     * Handles tag picks on bus code 4001. type 1 replaces the personal tags. Types 2, 3 and 4
     * replace the music, sport or topic interest list, matching the codes passed to
     * goToUserLabelEditFragment.
     */
    @Subscribe(code = 4001, threadMode = ThreadMode.MAIN)
    public void onTagsEditResult(Bundle bundle) {
        ArrayList<TagInfo> tagList = bundle.getParcelableArrayList("tags");
        String tagIds = bundle.getString("tagIds");
        MLog.e("tagIds = " + tagIds);
        // An empty id string returns early, so a pick with no tags leaves the earlier selection as
        // it was.
        if (TextUtils.isEmpty(tagIds)) return;
        if (userEntity == null) userEntity = new UserEntity();

        int type = bundle.getInt("type");
        MLog.i("type = "+type);
        if (type == 1) {
            userEntity.tagsStr = tagIds;
            userEntity.tags = tagList;
        }
        else {
            // The existing interestBlock is reused when present, so only the category being edited
            // is overwritten and the other two lists are kept.
            InterestsConfig interest = new InterestsConfig();
            if (userEntity.interestBlock != null) {
                interest = userEntity.interestBlock;
            }
            HashMap<String, String> map = new HashMap<>();
            if (type == 2) {
                map.put("music", tagIds);
                interest.music = tagList;
            } else if (type == 3) {
                map.put("sport", tagIds);
                interest.sport = tagList;
            } else if (type == 4) {
                map.put("topic", tagIds);
                interest.topic = tagList;
            }


            // The string is built from a map that holds only this category. For example, type 3
            // with tagIds "x" gives {"sport":"x"}, with no music or topic key. A type outside 2 to
            // 4 gives {} and still replaces interestBlock.
            String interestStr = new Gson().toJson(map);
            MLog.i("interestStr = "+interestStr);
            userEntity.interestStr = interestStr;
            userEntity.interestBlock = interest;
        }
        // Likewise for tags picked on the label page.
        if (mBinding != null) {
            setUserData();
        }

        save();
    }



    /**
     * Handles the picked date on bus code 2001, read from the BirthdayDialogFragment.EXTRA_TIME
     * key.
     */
    @Subscribe(code = 2001, threadMode = ThreadMode.MAIN)
    public void onBirthdayResult(Bundle extras) {
        if (userEntity == null) userEntity = new UserEntity();
        String time = extras.getString(BirthdayDialogFragment.EXTRA_TIME);

        // Only a changed date is stored and saved. Age is recomputed from it with TimeHelper, so
        // both fields move together. Picking the same date again does nothing.
        if (!TextUtils.equals(time, userEntity.birthday)) {
            userEntity.birthday = time;
            userEntity.age = TimeHelper.getAge(TimeHelper.stringToData(time));
            if (mBinding != null && mBinding.tvBirthday != null)
                mBinding.tvBirthday.setText(userEntity.birthday);
            save();
        }

    }

    /**
     * Wires every row of the form. Text rows open the field editor, label rows open the label
     * editor with the configured choices and the names already chosen, and number, date and place
     * rows open local pickers.
     */
    private void setOnClickListeners(){

        mBinding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToUserFaceDemoFragment();
            }
        });
        mBinding.llTitleAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToUserAvatarDemoFragment();
            }
        });

        // The three photo rows only record their slot in mPhotoType, then share one source
        // chooser.
        mBinding.flAvatarXh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoType = 1;
                showPhotoPanel();
            }
        });
        mBinding.flAvatarSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoType = 2;
                showPhotoPanel();
            }
        });
        mBinding.flAvatarFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoType = 3;
                showPhotoPanel();
            }
        });
        // Passes null rather than an empty string, so the editor starts blank when there is no
        // value yet.
        mBinding.rlNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToUserFieldEditFragment(1, (userEntity != null && !TextUtils.isEmpty(userEntity.nickname)) ? userEntity.nickname : null);
            }
        });
        mBinding.rlSelfRecommendation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToUserFieldEditFragment(2, (userEntity != null && !TextUtils.isEmpty(userEntity.intro)) ? userEntity.intro : null);
            }
        });
        mBinding.rlSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToUserFieldEditFragment(3, (userEntity != null && !TextUtils.isEmpty(userEntity.signature)) ? userEntity.signature : null);
            }
        });

        // The birthday row uses RxView.clicks tied to the fragment lifecycle instead of a plain
        // listener. A missing birthday or the "0000-00-00" value falls back to "1992-1-1" as the
        // dialog's starting date.
        RxView.clicks(mBinding.rlBirthday,lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (userEntity != null && !TextUtils.isEmpty(userEntity.birthday) && !"0000-00-00".equals(userEntity.birthday)) {
                    showBirthdayDialog(userEntity.birthday);
                } else {
                    showBirthdayDialog("1992-1-1");
                }
            }
        });

        mBinding.rlHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showHeightDialog();
            }
        });

        mBinding.rlWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showWidgetDialog();
            }
        });
        mBinding.rlSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToUserFieldEditFragment(4, (userEntity != null && !TextUtils.isEmpty(userEntity.school)) ? userEntity.school : null);
            }
        });
        mBinding.rlHometown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPickerDialog();
            }
        });
        mBinding.rlNowLivesIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPickerDialog2();
            }
        });
        mBinding.rlAddQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("==========rlAddQa============");
            }
        });
        mBinding.rlPersonalLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until onUserEditConfig has delivered tag_configs, because the label
                // editor needs the list of choices.
                if (mUserDataConfig == null || mUserDataConfig.tag_configs == null) return;

                ArrayList<TagInfo> tag_configs = mUserDataConfig.tag_configs;

                // The editor gets tag names, not ids, as the current selection. An empty list
                // means nothing is preselected.
                ArrayList<String> tags = new ArrayList<>();
                if (userEntity != null && userEntity.tags != null && userEntity.tags.size() > 0) {
                    for (TagInfo tagInfo : userEntity.tags) {
                        tags.add(tagInfo.tag_name);
                    }
                }
                MLog.i("tags.size() = "+tags.size());
                Navigator.goToUserLabelEditFragment(1, tag_configs, tags);
            }
        });
        // Music, sports and topics follow the same pattern with codes 2, 3 and 4. Each reads its
        // choices from interest_configs and its current names from userEntity.interestBlock.
        mBinding.rlLikeMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserDataConfig == null || mUserDataConfig.interest_configs == null || mUserDataConfig.interest_configs.music == null)
                    return;

                ArrayList<TagInfo> tag_configs = mUserDataConfig.interest_configs.music;

                ArrayList<String> tags = new ArrayList<>();
                if (userEntity != null && userEntity.interestBlock != null && userEntity.interestBlock.music != null && userEntity.interestBlock.music.size() > 0) {
                    for (TagInfo tagInfo : userEntity.interestBlock.music) {
                        tags.add(tagInfo.tag_name);
                    }
                }

                Navigator.goToUserLabelEditFragment(2, tag_configs, tags);
            }
        });
        mBinding.rlLikeSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserDataConfig == null || mUserDataConfig.interest_configs == null || mUserDataConfig.interest_configs.sport == null)
                    return;

                ArrayList<TagInfo> tag_configs = mUserDataConfig.interest_configs.sport;

                ArrayList<String> tags = new ArrayList<>();
                if (userEntity != null && userEntity.interestBlock != null && userEntity.interestBlock.sport != null && userEntity.interestBlock.sport.size() > 0) {
                    for (TagInfo tagInfo : userEntity.interestBlock.sport) {
                        tags.add(tagInfo.tag_name);
                    }
                }

                Navigator.goToUserLabelEditFragment(3, tag_configs, tags);
            }
        });
        mBinding.rlLikeTopics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUserDataConfig == null || mUserDataConfig.interest_configs == null || mUserDataConfig.interest_configs.topic == null)
                    return;

                ArrayList<TagInfo> tag_configs = mUserDataConfig.interest_configs.topic;

                ArrayList<String> tags = new ArrayList<>();
                if (userEntity != null && userEntity.interestBlock != null && userEntity.interestBlock.topic != null && userEntity.interestBlock.topic.size() > 0) {
                    for (TagInfo tagInfo : userEntity.interestBlock.topic) {
                        tags.add(tagInfo.tag_name);
                    }
                }

                Navigator.goToUserLabelEditFragment(4, tag_configs, tags);
            }
        });
    }

    /**
     * Opens the weight wheel. The starting item is the stored weight when it is positive.
     * Otherwise it is 50 for sex 2, and 70 for any other sex or when no profile is loaded.
     */
    private void showWidgetDialog() {
        ArrayList<String> list = getWidgetList();
        WheelDialogFragment wheelDialogFragment = null;
        if (userEntity != null) {
            if (userEntity.weight > 0) {
                wheelDialogFragment = getWheelDialog(list, "kg", String.valueOf(userEntity.weight));
            }
            else {
                if (userEntity.sex == 2)
                    wheelDialogFragment = getWheelDialog(list, "kg", "50");
                else
                    wheelDialogFragment = getWheelDialog(list, "kg", "70");
            }
        }
        else {
            wheelDialogFragment = getWheelDialog(list, "kg", "70");
        }

        // The item is one of the strings from getWidgetList. For example, "72" is stored as 72,
        // shown as "72kg" and saved.
        wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
            @Override
            public void onItemSelected(Object item) {

                if (userEntity == null) userEntity = new UserEntity();
                userEntity.weight = Integer.parseInt(String.valueOf(item));
                mBinding.tvWeight.setText(item + "kg");
                save();
            }

            @Override
            public void onCanceled() {

            }
        });
    }

    /**
     * Height works like weight. It starts from the stored height when positive, else 165 for sex 2
     * and 180 otherwise or with no profile.
     */
    private void showHeightDialog() {
        ArrayList<String> list = getHeightList();
        WheelDialogFragment wheelDialogFragment = null;
        if (userEntity != null) {
            if (userEntity.height > 0) {
                wheelDialogFragment = getWheelDialog(list, "cm", String.valueOf(userEntity.height));
            }
            else {
                if (userEntity.sex == 2)
                    wheelDialogFragment = getWheelDialog(list, "cm", "165");
                else
                    wheelDialogFragment = getWheelDialog(list, "cm", "180");
            }
        }
        else {
            wheelDialogFragment = getWheelDialog(list, "cm", "180");
        }



        // The picked string is parsed back to an int, written to height, shown with "cm" and
        // saved.
        wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                if (userEntity == null) userEntity = new UserEntity();
                userEntity.height = Integer.parseInt(String.valueOf(item));
                mBinding.tvHeight.setText(item + "cm");
                save();
            }

            @Override
            public void onCanceled() {

            }
        });
    }

    /**
     * Weight choices in kg as strings: 40 to 70 inclusive (31 items) for sex 2, otherwise 50 to
     * 100 (51 items). A stored weight outside the range is still passed as the starting item.
     */
    private ArrayList<String> getWidgetList() {
        ArrayList<String> list = new ArrayList<>();
        if (userEntity != null && userEntity.sex == 2) {
            for (int i = 40; i <= 70; i++) {
                list.add(String.valueOf(i));
            }
        }
        else {
            for (int i = 50; i <= 100; i++) {
                list.add(String.valueOf(i));
            }
        }

        return list;
    }

    /**
     * Height choices in cm: 150 to 190 inclusive (41 items) for sex 2, otherwise 150 to 200 (51
     * items).
     */
    private ArrayList<String> getHeightList() {
        ArrayList<String> list = new ArrayList<>();
        if (userEntity != null && userEntity.sex == 2) {
            for (int i = 150; i <= 190; i++) {
                list.add(String.valueOf(i));
            }
        }
        else {
            for (int i = 150; i <= 200; i++) {
                list.add(String.valueOf(i));
            }
        }

        return list;
    }

    /**
     * Creates and shows the wheel in one step, then returns it so the caller can attach the
     * selection listener. danwei gets "kg" or "cm" from the callers and goes to the dialog
     * unchanged.
     */
    private WheelDialogFragment getWheelDialog(ArrayList<String> list, String danwei, String selectedItem) {
        WheelDialogFragment wheelDialogFragment = WheelDialogFragment.createInstance(list, danwei, selectedItem);
        wheelDialogFragment.show(getChildFragmentManager(), "");
        return wheelDialogFragment;
    }

    /**
     * The chosen date is not returned here. It is read in onBirthdayResult from the
     * BirthdayDialogFragment.EXTRA_TIME key.
     */
    private void showBirthdayDialog(String birthday) {
        BirthdayDialogFragment fragment = BirthdayDialogFragment.createInstance(birthday);
        fragment.show(getChildFragmentManager(), "TimeDialogFragment");
    }

    /**
     * Builds a two-item chooser: index 0 is the capture title and index 1 the album title.
     * OnItemClicked depends on that order.
     */
    private void showPhotoPanel(){
        Bundle bundle = new Bundle();
        String[] list = new String[]{ getString(R.string.photo_capture_title), getString(R.string.photo_album_title)};
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST ,list);
        mPhotoDialog = WhiteListDialogFragment.createInstance(bundle);
        mPhotoDialog.show(getChildFragmentManager(), "selectPhotoDialog");
        mPhotoDialog.setOnItemClickListener(this);
    }


    /**
     * Index 0 asks for camera permission and opens the camera. Any other index asks for storage
     * permission and opens the album with code 4002, whose result arrives in onSelectedPhoto. If
     * permission is refused, the flow ends without a message.
     */
    @Override
    public void OnItemClicked(int index) {
        if(index == 0){
            XPermissionUtils.camera((Activity) mContext, new OnPermissionsResult() {
                @Override
                public void onPermissions(List<String> grantedPermissions, boolean isAllGranted) {
                    if (isAllGranted) camera();
                }
            });

        }else{
            XPermissionUtils.storage((Activity)mContext, new OnPermissionsResult() {
                @Override
                public void onPermissions(List<String> grantedPermissions, boolean isAllGranted) {
                    if (isAllGranted) Navigator.goToPhotoAlbum(4002);
                }
            });

        }
    }

    @Override
    public void onCancelClicked() {
        if(mPhotoDialog != null){
            mPhotoDialog.dismiss();
        }
    }

    /**
     * Server edit options: tag_configs, interest_configs and up_photo_config. It stays null until
     * onUserEditConfig runs, and while null the label rows and photo uploads are inert.
     */
    private UserDataConfig mUserDataConfig;

    @Override
    public void onUserEditConfig(UserDataConfig userDataConfig) {
        mUserDataConfig = userDataConfig;
    }


    /**
     * Opens the system camera for a still image and uses the first returned path. Slot 2 is
     * compressed and uploaded without cropping. Slots 1 and 3 go to the cropper with code 4003,
     * whose result onCroppedPhoto handles.
     */
    private void camera() {
        EasyPhotos.createCamera((FragmentActivity) mContext)
                .enableSystemCamera(true)
                .setCapture("IMAGE")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<PhotoInfo> photos, ArrayList<String> paths, boolean isOriginal) {
                        MLog.i("paths = "+paths);
                        String filePath = paths.get(0);
                        MLog.e("filePath = " + filePath);
                        if (!TextUtils.isEmpty(filePath)) {
                            if (mPhotoType == 2) {
                                compressOnDiskIO(filePath);
                            }
                            else Navigator.goToCropImage(filePath, false, 4003);
                        }
                    }
                });
    }

    /**
     * Album result for code 4002. Slot 2 uploads the picked file directly, without the compression
     * the camera path applies; other slots go to cropping with code 4003. A null or empty list is
     * treated as backing out.
     */
    @Subscribe(code = 4002, threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(ArrayList<LocalMedia> result){

        if (result != null && result.size() > 0) {
            LocalMedia localMedia = result.get(0);
            MLog.i("path = " + localMedia.path);
            if (mPhotoType == 2) uploadPic(localMedia.path);
            else Navigator.goToCropImage(localMedia.path, false, 4003);
        }else{
            MLog.i("back event");
        }
    }


    /**
     * Cropped file for code 4003. An empty path uploads nothing.
     */
    @Subscribe(code = 4003, threadMode = ThreadMode.MAIN)
    public void onCroppedPhoto(String filePath){
        if(!TextUtils.isEmpty(filePath)){
            MLog.i("filePath = "+filePath);
            uploadPic(filePath);
        }
    }



    /**
     * Sends the file through OKUpload to config.url under config.filename, with params built from
     * postData by UploadPhotoUtil. With no upload config or postData it returns before the
     * progress dialog, so the photo is dropped without a message.
     */
    private void uploadPic(String filePath) {
        if (mUserDataConfig == null || mUserDataConfig.up_photo_config == null || TextUtils.isEmpty(mUserDataConfig.up_photo_config.postData)) return;

        final UploadPhotoConfig config = mUserDataConfig.up_photo_config;
        HashMap<String, String> params = UploadPhotoUtil.addPostParam(config.postData);

        showProgressDialog();
        new OKUpload<>(config.url, config.filename, filePath, params,
                new ResponseListener<UpImgInfo>() {
                    @Override
                    public void onResponse(UpImgInfo response) {
                        // The success tip and the dialog dismissal come first. The entity changes
                        // only when small_img_url is present: the big URL and img_path go to the
                        // slot mPhotoType names, and the small URL is only used for the preview.
                        showBannerTips("上传图片成功");

                        dismissProgressDialog();
                        if (userEntity == null) userEntity = new UserEntity();
                        if (response != null && !TextUtils.isEmpty(response.small_img_url)) {
                            if (mPhotoType == 1) {
                                userEntity.meet_pic = response.big_img_url;
                                userEntity.meetPath = response.img_path;
                                if (mBinding != null)
                                    Phoenix.with(mBinding.sdvAvatarXh).load(response.small_img_url);
                            } else if (mPhotoType == 2) {
                                userEntity.index_pic = response.big_img_url;
                                userEntity.showFacePath = response.img_path;
                                if (mBinding != null)
                                    Phoenix.with(mBinding.sdvAvatarSy).load(response.small_img_url);
                            } else if (mPhotoType == 3) {
                                userEntity.face_url = response.big_img_url;
                                userEntity.facePath = response.img_path;
                                if (mBinding != null)
                                    Phoenix.with(mBinding.sdvAvatarFace).load(response.small_img_url);
                            }
                            // Saves once for whichever slot was filled. A mPhotoType outside 1 to
                            // 3 still triggers a save with no photo field changed.
                            save();
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        showBannerTips("上传图片失败");
                        dismissProgressDialog();
                    }
                }, UpImgInfo.class).enqueue();
    }

    /**
     * Posts "reload" on bus code 4008 before the default back handling, so subscribers of that
     * code can refresh after edits made here.
     */
    @Override
    public boolean onBackPressed() {
        RxBus.get().post(4008, "reload");
        return super.onBackPressed();
    }

    /**
     * Sends the whole userEntity through Apis.saveUserInfo; a null entity sends nothing. Success
     * shows a toast, and a failure shows the error text only when it is non-empty. Local fields
     * keep the new values either way.
     */
    private void save() {
        if (userEntity != null) {
            Apis.saveUserInfo(userEntity, new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo response) {
                    ToastUtils.showToast("保存成功");
                }

                @Override
                public void onErrorResponse(Exception error) {
                    if (!TextUtils.isEmpty(error.getMessage()))
                        ToastUtils.showToast(error.getMessage());
                }
            });
        }
    }

    /**
     * Hometown picker. The three levels are joined as "A-B-C". When the second level's name
     * contains 城区, the middle part is dropped to give "A-C". If any level is null, the pick is
     * ignored.
     */
    private void showCityPickerDialog() {

        mHomeCityPickerDialog = CityPickerDialog.createInstance();
        mHomeCityPickerDialog.setOnSelectedListener(new OnOptionsSelectedListener<CityEntity>() {
            @Override
            public void onOptionsSelected(int opt1, CityEntity opt1Data, int opt2, CityEntity opt2Data, int opt3, CityEntity opt3Data) {
                if (opt1Data != null && opt2Data != null && opt3Data != null) {
                    MLog.i("opt1Data = "+opt1Data.getName());
                    String address = opt1Data.getName() + "-" + opt2Data.getName() + "-" + opt3Data.getName();
                    if (opt2Data.getName().contains("城区")) {
                        address = opt1Data.getName() + "-" + opt3Data.getName();
                    }
                    MLog.i("address = "+address);
                    if (userEntity == null) userEntity = new UserEntity();
                    userEntity.native_place = address;

                    mBinding.tvHometown.setText(address);
                    save();
                }
            }
        });
        // Shown with getFragmentManager() rather than the child manager the other dialogs use.
        mHomeCityPickerDialog.show(getFragmentManager(), "showCityPickerDialog");
    }

    /**
     * Uses the same address rules as showCityPickerDialog, but stores now_place and fills
     * tvNowLivesIn.
     */
    private void showCityPickerDialog2() {

        mNHomeCityPickerDialog = CityPickerDialog.createInstance();
        mNHomeCityPickerDialog.setOnSelectedListener(new OnOptionsSelectedListener<CityEntity>() {
            @Override
            public void onOptionsSelected(int opt1, CityEntity opt1Data, int opt2, CityEntity opt2Data, int opt3, CityEntity opt3Data) {
                if (opt1Data != null && opt2Data != null && opt3Data != null) {
                    MLog.i("opt1Data = "+opt1Data.getName());
                    String address = opt1Data.getName() + "-" + opt2Data.getName() + "-" + opt3Data.getName();
                    if (opt2Data.getName().contains("城区")) {
                        address = opt1Data.getName() + "-" + opt3Data.getName();
                    }
                    MLog.i("address = "+address);
                    if (userEntity == null) userEntity = new UserEntity();
                    userEntity.now_place = address;
                    mBinding.tvNowLivesIn.setText(address);
                    save();
                }
            }
        });
        mNHomeCityPickerDialog.show(getFragmentManager(), "showCityPickerDialog2");
    }

    /**
     * Rebinds a profile already in memory, otherwise asks the view model to fetch it. The
     * isShouldRefresh flag does not change which branch runs.
     */
    @Override
    public void loadData(boolean isShouldRefresh) {
        if (userEntity != null)
            setUserData();
        else
            viewModel.getUserInfo();
    }

    /**
     * The single copy of the profile being edited. Every handler changes it and save() sends it
     * whole. It is null until setData delivers a profile or the first edit creates one.
     */
    private UserEntity userEntity;

    /**
     * Takes userinfo from the block and attaches the block's interest data as interestBlock,
     * because the two come in separate fields. A null userinfo leaves userEntity null and the form
     * untouched.
     */
    @Override
    public void setData(LMZHomeBlock data) {
        userEntity = data.userinfo;
        if (userEntity != null) {
            userEntity.interestBlock = data.interest;
            setUserData();
        }
    }

    /**
     * Copies userEntity into the views, so both userEntity and mBinding must be non-null. Text and
     * number views are written only when a value is present, so a blank or zero field keeps
     * whatever the view already shows.
     */
    private void setUserData() {
        // The Sy avatar slot shows only when is_coach is 1. INVISIBLE rather than GONE keeps its
        // space in the layout.
        if (userEntity.is_coach == 1) {
            mBinding.flAvatarSy.setVisibility(View.VISIBLE);
            mBinding.tvTitleSy.setVisibility(View.VISIBLE);
        } else {
            mBinding.flAvatarSy.setVisibility(View.INVISIBLE);
            mBinding.tvTitleSy.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(userEntity.nickname)) mBinding.tvNickname.setText(userEntity.nickname);
        if (!TextUtils.isEmpty(userEntity.intro)) mBinding.tvSelfRecommendation.setText(userEntity.intro);
        if (!TextUtils.isEmpty(userEntity.signature)) mBinding.tvSignature.setText(userEntity.signature);
        if (!TextUtils.isEmpty(userEntity.school)) mBinding.tvSchool.setText(userEntity.school);
        if (!TextUtils.isEmpty(userEntity.birthday)) mBinding.tvBirthday.setText(userEntity.birthday);
        if (userEntity.height > 0) mBinding.tvHeight.setText(userEntity.height + "cm");
        if (userEntity.weight > 0) mBinding.tvWeight.setText(userEntity.weight + "kg");
        if (!TextUtils.isEmpty(userEntity.native_place)) mBinding.tvHometown.setText(userEntity.native_place);
        if (!TextUtils.isEmpty(userEntity.now_place)) mBinding.tvNowLivesIn.setText(userEntity.now_place);

        // Loads the stored big-image URLs here, while a fresh upload previews the small URL
        // instead.
        if (!TextUtils.isEmpty(userEntity.meet_pic)) Phoenix.with(mBinding.sdvAvatarXh).load(userEntity.meet_pic);
        if (!TextUtils.isEmpty(userEntity.index_pic)) Phoenix.with(mBinding.sdvAvatarSy).load(userEntity.index_pic);
        if (!TextUtils.isEmpty(userEntity.face_url)) Phoenix.with(mBinding.sdvAvatarFace).load(userEntity.face_url);


        // Each label group switches between a placeholder text and a label layout. With at least
        // one tag, the names fill the layout; with none, the placeholder comes back. Music, sports
        // and topics below follow the same rule.
        if (userEntity.tags != null && userEntity.tags.size() > 0) {
            mBinding.tvPersonalLabel.setVisibility(View.GONE);
            mBinding.slPersonalLabel.setVisibility(View.VISIBLE);
            ArrayList<String> tags = new ArrayList<>();
            for (TagInfo tagInfo : userEntity.tags) {
                tags.add(tagInfo.tag_name);
            }
            mBinding.slPersonalLabel.setLabels(tags);
        }
        else {
            mBinding.tvPersonalLabel.setVisibility(View.VISIBLE);
            mBinding.slPersonalLabel.setVisibility(View.GONE);
        }


        if (userEntity.interestBlock != null && userEntity.interestBlock.music != null && userEntity.interestBlock.music.size() > 0) {
            mBinding.tvLikeMusic.setVisibility(View.GONE);
            mBinding.slLikeMusic.setVisibility(View.VISIBLE);
            ArrayList<String> tags = new ArrayList<>();
            for (TagInfo tagInfo : userEntity.interestBlock.music) {
                tags.add(tagInfo.tag_name);
            }
            mBinding.slLikeMusic.setLabels(tags);
        }
        else {
            mBinding.tvLikeMusic.setVisibility(View.VISIBLE);
            mBinding.slLikeMusic.setVisibility(View.GONE);
        }

        if (userEntity.interestBlock != null && userEntity.interestBlock.sport != null && userEntity.interestBlock.sport.size() > 0) {
            mBinding.tvLikeSports.setVisibility(View.GONE);
            mBinding.slLikeSports.setVisibility(View.VISIBLE);

            ArrayList<String> tags = new ArrayList<>();
            for (TagInfo tagInfo : userEntity.interestBlock.sport) {
                tags.add(tagInfo.tag_name);
            }
            mBinding.slLikeSports.setLabels(tags);
        }
        else {
            mBinding.tvLikeSports.setVisibility(View.VISIBLE);
            mBinding.slLikeSports.setVisibility(View.GONE);
        }

        if (userEntity.interestBlock != null && userEntity.interestBlock.topic != null && userEntity.interestBlock.topic.size() > 0) {
            mBinding.tvLikeTopics.setVisibility(View.GONE);
            mBinding.slLikeTopics.setVisibility(View.VISIBLE);

            ArrayList<String> tags = new ArrayList<>();
            for (TagInfo tagInfo : userEntity.interestBlock.topic) {
                tags.add(tagInfo.tag_name);
            }
            mBinding.slLikeTopics.setLabels(tags);
        }
        else {
            mBinding.tvLikeTopics.setVisibility(View.VISIBLE);
            mBinding.slLikeTopics.setVisibility(View.GONE);
        }
    }


    /**
     * Runs compress on DispatcherTask's disk IO executor instead of the calling thread.
     */
    private void compressOnDiskIO(final String filepath) {
        DispatcherTask.getInstance().executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                compress(filepath);
            }
        });
    }

    /**
     * Compresses one image into the app's compress directory and uploads the result. From Android
     * 10 on, the path is first copied with LubanCompressEngine.copyPathToAndroidQ, and Luban reads
     * that copy.
     */
    private void compress(String filepath) {
        String dir = FileUtils.getCompressImageDir(mContext);
        MLog.i("compressImageDir = "+dir);
        String sourcePath;
        if (SystemUtils.beforeAndroidTen()) {
            sourcePath = filepath;
        } else {
            sourcePath = LubanCompressEngine.copyPathToAndroidQ(mContext, filepath);
        }

        // ignoreBy(400) tells Luban to leave files under 400 KB uncompressed. The filter also
        // skips empty paths and .gif or .mp4 files, ignoring case.
        Luban.with(mContext)
                .load(sourcePath)
                .ignoreBy(400)
                .setTargetDir(dir)

                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only a file with a path is uploaded. Compression errors are only logged,
                        // so a failed compress ends without any message to the user.
                        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                            MLog.i("getAbsolutePath = " + file.getAbsolutePath());
                            uploadPic(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MLog.e(e.getMessage());

                    }
                }).launch();
    }
}
